/*
 * Inflates item_user and returns a binding over its ConstraintLayout root once the ivAvatar child,
 * a CircleImageView, has been found. getRoot hands back that root, and no child reference is kept.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemUserBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is a standalone view that is
    // not yet in any hierarchy.
    View root = inflater.inflate(R.layout.item_user, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      return new ItemUserBinding((ConstraintLayout) root);
    }
    // Only ivAvatar is checked, so this message always names id/ivAvatar.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
