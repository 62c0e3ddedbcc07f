/*
 * Inflates the looping wish-gift item layout with no parent and checks that its icon, name and
 * number views exist, then wraps the root. Only the root ConstraintLayout is kept, so the children
 * must be found again from getRoot().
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

import com.pelnonor.room.R;

public final class ItemWishGiftLoopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemWishGiftLoopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishGiftLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, layout params from the root's layout_ attributes are not built
    // at this point.
    View rootView = inflater.inflate(R.layout.item_wish_gift_loop, null, false);
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type could fail here.
      return new ItemWishGiftLoopBinding((ConstraintLayout) rootView);
    }
    // The reported name is that of the first id in the order ivIcon, tvName, tvNum that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
