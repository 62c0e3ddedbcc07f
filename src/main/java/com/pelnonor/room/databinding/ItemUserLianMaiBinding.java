/*
 * Inflates item_user_lian_mai and wraps its ConstraintLayout root in a binding after four required
 * children are found, each typed as a view class from com.pelnonor.baseswago.cusview. A null
 * lookup breaks out of the labeled block to the shared throw, which turns the stored id into a
 * resource name for the NullPointerException message. The binding keeps only the root.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.LiangView;
import com.pelnonor.baseswago.cusview.PelnonorImageView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;

public final class ItemUserLianMaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemUserLianMaiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLianMaiBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_user_lian_mai, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    // Checks run in order ivLevelView, ivPelnonorAvatar, tvID, tvName; with several missing, only the
    // first in this order appears in the exception.
    missingId: {
      id = R.id.ivLevelView;
      // Each lookup assigns its result to the declared type, so a view with the right id but a
      // different class fails with ClassCastException, not with the missing-view error.
      PelnonorLevelView ivLevelView = ViewBindings.findChildViewById(root, id);
      if (ivLevelView == null) {
        break missingId;
      }

      id = R.id.ivPelnonorAvatar;
      PelnonorImageView ivPelnonorAvatar = ViewBindings.findChildViewById(root, id);
      if (ivPelnonorAvatar == null) {
        break missingId;
      }

      id = R.id.tvID;
      LiangView tvID = ViewBindings.findChildViewById(root, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      // All four checks passed; the unchecked cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemUserLianMaiBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
