/*
 * Inflates item_red_bag, confirms that five required children exist, then wraps the
 * ConstraintLayout root in a binding. The checks run from ivAvatar through tvTime, and the first
 * null result skips the rest and goes to the throw after the block. Only the root is kept in the
 * binding.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRedBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRedBagBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so no parent layout params are applied at this
    // point.
    View root = inflater.inflate(R.layout.item_red_bag, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(root, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvLucky;
      TextView tvLucky = ViewBindings.findChildViewById(root, id);
      if (tvLucky == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(root, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when ivAvatar, tvCoin, tvLucky, tvName and tvTime were all found.
      return new ItemRedBagBinding((ConstraintLayout) root);
    }
    // For a layout that lacks tvCoin, id equals R.id.tvCoin here, and the message ends with
    // id/tvCoin.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
