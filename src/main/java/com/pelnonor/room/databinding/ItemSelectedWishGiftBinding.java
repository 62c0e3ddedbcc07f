/*
 * Inflates item_selected_wish_gift and returns a binding over its ConstraintLayout root once
 * eleven required children are found, among them the nested clAdd and clGift ConstraintLayouts, a
 * ProgressBar and several MediumTextViews. Each lookup writes its id first, so the labeled block's
 * break leaves id pointing at the first view that was missing. The throw after the block turns
 * that id into a resource name. The binding stores nothing but the root.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.room.R;

public final class ItemSelectedWishGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSelectedWishGiftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_selected_wish_gift, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      id = R.id.clAdd;
      // findChildViewById searches root's descendants and not root itself, so clAdd and clGift may
      // sit at any depth below the root.
      ConstraintLayout clAdd = ViewBindings.findChildViewById(root, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.clGift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(root, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.ivAddGift;
      ImageView ivAddGift = ViewBindings.findChildViewById(root, id);
      if (ivAddGift == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(root, id);
      if (ivGift == null) {
        break missingId;
      }

      // The ProgressBar is checked like the text and image views; the view with this id must be a
      // ProgressBar, or the implicit cast on assignment fails.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAddWishGift;
      MediumTextView tvAddWishGift = ViewBindings.findChildViewById(root, id);
      if (tvAddWishGift == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      MediumTextView tvCoin = ViewBindings.findChildViewById(root, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvGiftReceive;
      MediumTextView tvGiftReceive = ViewBindings.findChildViewById(root, id);
      if (tvGiftReceive == null) {
        break missingId;
      }

      id = R.id.tvGiftTotal;
      MediumTextView tvGiftTotal = ViewBindings.findChildViewById(root, id);
      if (tvGiftTotal == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumTextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null.
      return new ItemSelectedWishGiftBinding((ConstraintLayout) root);
    }
    // If ivClose and tvName are both missing, the break at ivClose fires first, so the message
    // names ivClose and tvName goes unreported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
