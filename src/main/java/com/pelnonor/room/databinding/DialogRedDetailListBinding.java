/*
 * Inflates the red-detail list dialog layout and exposes its root together with the avatar, close
 * icon, list view, level view and name text as final fields. inflate searches for each required
 * child ID in order. All of them must be present, including several it does not store, and the
 * first absent one aborts with an exception naming it. Each call produces a new binding over a new
 * view tree.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRedDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PelnonorRecyclerView pelnonorRv;

  @NonNull
  public final PelnonorLevelView tvLevel;

  @NonNull
  public final TextView tvName;

  private DialogRedDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull PelnonorRecyclerView pelnonorRv, @NonNull PelnonorLevelView tvLevel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.pelnonorRv = pelnonorRv;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the tree stays unattached until the caller adds it
    // to a window or container.
    View root = inflater.inflate(R.layout.dialog_red_detail_list, null, false);
    int id;
    missingId: {
      // cl, iv and tvTitle are checked for presence only; no field keeps them.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(root, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(root, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pelnonorRv;
      PelnonorRecyclerView pelnonorRv = ViewBindings.findChildViewById(root, id);
      if (pelnonorRv == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      // The view with this ID must be a PelnonorLevelView. Otherwise the assignment from the
      // generic lookup throws ClassCastException instead of producing the missing-view error.
      PelnonorLevelView tvLevel = ViewBindings.findChildViewById(root, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRedDetailListBinding((ConstraintLayout) root, ivAvatar, ivClose, pelnonorRv,
          tvLevel, tvName);
    }
    // Reached only through a break. For example, a layout without ivClose produces a message
    // naming the ivClose ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
