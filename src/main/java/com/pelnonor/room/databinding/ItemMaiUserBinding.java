/*
 * Inflates item_mai_user and checks for an avatar image, an SVGA view and a child with ID view. It
 * returns a binding that keeps the ConstraintLayout root plus that last child, and unlike the
 * other lookups, that child is exposed as the public field view.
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

public final class ItemMaiUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor from the R.id.view lookup; declared as plain View, so any view
   * class with that ID is accepted.
   */
  @NonNull
  public final View view;

  private ItemMaiUserBinding(@NonNull ConstraintLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaiUserBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_mai_user, null, false);
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.svgAvatar;
      SVGAImageView svgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgAvatar == null) {
        break missingId;
      }

      id = R.id.view;
      // No narrower type is required here, so this lookup can fail only by returning null.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMaiUserBinding((ConstraintLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
