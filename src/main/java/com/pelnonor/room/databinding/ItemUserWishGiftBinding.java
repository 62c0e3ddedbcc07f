/*
 * Inflates item_user_wish_gift and returns a binding over its ConstraintLayout root after eight
 * children pass a null check in a fixed order, from clGift to tvSend. Each step sets id before it
 * looks the view up, so when a check fails the break carries that id to the throw below. Nothing
 * but the root is stored, and getRoot returns it.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.room.R;

public final class ItemUserWishGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemUserWishGiftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root, which this method never attaches.
    View root = inflater.inflate(R.layout.item_user_wish_gift, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      // Lookups search only root's descendants, so a root that itself carried one of these ids
      // would not satisfy the check.
      id = R.id.clGift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(root, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(root, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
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

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(root, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ItemUserWishGiftBinding((ConstraintLayout) root);
    }
    // If progressBar and tvSend are both missing, id holds R.id.progressBar from the earlier
    // check, so the message ends with id/progressBar.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
