/*
 * Inflates item_rank_list and returns a binding over its ConstraintLayout root after six required
 * children pass a null check in a fixed order. Each lookup overwrites id before it tests the
 * result, so at the break id names the view that failed. The view references found are local, and
 * the binding exposes only the root through getRoot.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRankListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_rank_list, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    // The order matters only for the error message: if ivType and tvPosition are both missing, the
    // exception names ivType.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(root, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvIncomeValue;
      MediumTextView tvIncomeValue = ViewBindings.findChildViewById(root, id);
      if (tvIncomeValue == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      PelnonorLevelView tvLevel = ViewBindings.findChildViewById(root, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      BoldTextView tvPosition = ViewBindings.findChildViewById(root, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of a binding being returned.
      return new ItemRankListBinding((ConstraintLayout) root);
    }
    // getResourceName turns the int id back into its package:type/entry name, which makes the
    // exception readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
