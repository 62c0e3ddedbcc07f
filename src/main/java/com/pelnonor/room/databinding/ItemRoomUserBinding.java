/*
 * Inflates item_room_user and builds a binding over its ConstraintLayout root, but only after it
 * finds ivAvatar, a CircleImageView, and svgAvatar, an SVGAImageView. Each lookup's generic result
 * is cast to the local's declared type. A missing view leads to a NullPointerException that names
 * it.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRoomUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRoomUserBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_room_user, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The result is cast to the declared local type, so a view with this id but of another class
      // throws ClassCastException rather than taking the missing-view break.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.svgAvatar;
      SVGAImageView svgAvatar = ViewBindings.findChildViewById(root, id);
      if (svgAvatar == null) {
        break missingId;
      }

      return new ItemRoomUserBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
