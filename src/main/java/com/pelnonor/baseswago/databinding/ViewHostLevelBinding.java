/*
 * Inflates view_host_level and returns a binding with its ConstraintLayout root, the ImageView
 * ivBg and the MediumTextView tvLevel. Three children are required, in the order ivBg,
 * tvHostLevel, tvLevel, but tvHostLevel is only checked and not kept. The one-argument inflate
 * forwards to the three-argument one with a null parent and no attach.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.cusview.MediumTextView;

/**
 * A view binding for the layout resource view_host_level.
 */
public final class ViewHostLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final MediumTextView tvLevel;

  private ViewHostLevelBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBg,
      @NonNull MediumTextView tvLevel) {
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
  public static ViewHostLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHostLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the new view rather than parent; adding it to
    // parent, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.view_host_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(root, id);
      if (ivBg == null) {
        break missingId;
      }

      // tvHostLevel is looked up as a plain TextView and only needs to exist, yet its absence
      // still fails the whole inflate.
      id = R.id.tvHostLevel;
      TextView tvHostLevel = ViewBindings.findChildViewById(root, id);
      if (tvHostLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      // The generic lookup is cast to MediumTextView on assignment, so a view with this id of
      // another type throws ClassCastException instead of returning null.
      MediumTextView tvLevel = ViewBindings.findChildViewById(root, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new ViewHostLevelBinding((ConstraintLayout) root, ivBg, tvLevel);
    }
    // Example: a layout missing only tvHostLevel passes the ivBg check and breaks with id equal to
    // R.id.tvHostLevel, so the message names that id even though it is not a field.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
