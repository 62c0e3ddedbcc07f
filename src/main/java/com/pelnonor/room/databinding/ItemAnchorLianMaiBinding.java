/*
 * Inflates item_anchor_lian_mai without a parent and checks that six children exist before
 * returning a binding around the ConstraintLayout root. Lookups run in a fixed order and stop at
 * the first miss, whose resource name goes into a NullPointerException. The found children are not
 * kept, so getRoot is the only handle a caller gets.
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
import com.pelnonor.baseswago.cusview.LiangView;
import com.pelnonor.baseswago.cusview.PelnonorImageView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;

public final class ItemAnchorLianMaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAnchorLianMaiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorLianMaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent with attachToRoot false leaves the root detached, so its XML layout
    // params are not resolved against any container and the caller must add getRoot() to a parent
    // itself.
    View rootView = inflater.inflate(R.layout.item_anchor_lian_mai, null, false);
    int id;
    missingId: {
      // Each step sets id before its lookup, so if ivAccept is missing the error names ivAccept
      // rather than a later view.
      id = R.id.ivAccept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.ivLevelView;
      PelnonorLevelView ivLevelView = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelView == null) {
        break missingId;
      }

      id = R.id.ivRefuse;
      ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.ivPelnonorAvatar;
      PelnonorImageView ivPelnonorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPelnonorAvatar == null) {
        break missingId;
      }

      id = R.id.tvID;
      LiangView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAnchorLianMaiBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
