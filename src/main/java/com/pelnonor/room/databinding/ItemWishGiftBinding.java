/*
 * Inflates the wish-gift item layout with no parent and checks that its gift image and two text
 * views exist before wrapping the root. The binding keeps only the root ConstraintLayout; the
 * children are looked up just so inflation fails early, and callers reach them through getRoot().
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

public final class ItemWishGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemWishGiftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params yet;
    // whatever later adds this view supplies them.
    View rootView = inflater.inflate(R.layout.item_wish_gift, null, false);
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // This cast runs after only the first check, so the root must be a ConstraintLayout before
      // tvCoin and tvName are even looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemWishGiftBinding(root);
    }
    // At this point id holds the last id tried. For example, if tvCoin is absent, the message ends
    // with the full resource name of tvCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
