/*
 * Inflates view_fans_club_level, a FrameLayout holding an ImageView ivBg and a BoldTextView
 * tvLevel, and returns a binding that keeps all three. The one-argument inflate forwards to the
 * three-argument form with a null parent and no attach. The longer form can add the new root to
 * the given parent before checking for its children.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.cusview.BoldTextView;

/**
 * A view binding for the layout resource view_fans_club_level.
 */
public final class ViewFansClubLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BoldTextView tvLevel;

  private ViewFansClubLevelBinding(@NonNull FrameLayout root, @NonNull ImageView ivBg,
      @NonNull BoldTextView tvLevel) {
    this.root = root;
    this.ivBg = ivBg;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewFansClubLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFansClubLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view as the new root; true would return parent, and
    // the lookups and FrameLayout cast would then run on parent.
    View root = inflater.inflate(R.layout.view_fans_club_level, parent, false);
    if (attachToParent) {
      // The root is added first, so a missing child throws only after root is already in parent.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(root, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      BoldTextView tvLevel = ViewBindings.findChildViewById(root, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root element must be a FrameLayout for this cast to succeed.
      return new ViewFansClubLevelBinding((FrameLayout) root, ivBg, tvLevel);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
