/*
 * Inflates item_pk_seat and returns a binding over its ConstraintLayout root after checking for
 * the ivAvatar and ivPosition children. A missing child ends the labeled block early, and the
 * method then throws a NullPointerException with that child's resource name instead of returning.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPkSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPkSeatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone, and nothing in this method adds it to a
    // view hierarchy.
    View root = inflater.inflate(R.layout.item_pk_seat, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(root, id);
      if (ivPosition == null) {
        break missingId;
      }

      return new ItemPkSeatBinding((ConstraintLayout) root);
    }
    // If only ivPosition is missing, ivAvatar passes and id becomes R.id.ivPosition, so that is
    // the name resolved here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
