/*
 * Binds layout_toolbar either by inflating it fresh or by wrapping a view that already exists,
 * such as the toolbar view LayoutListBinding finds. Both paths end in bind, which checks for
 * ivBack and tvTitle and keeps them with the ConstraintLayout root.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.cusview.BoldTextView;

/**
 * A view binding for the layout resource layout_toolbar.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BoldTextView tvTitle;

  private LayoutToolbarBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull BoldTextView tvTitle) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and then runs the same checks as for an existing view, so both entry
    // points reject a bad layout the same way.
    return bind(inflater.inflate(R.layout.layout_toolbar, null, false));
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // rootView must be a ConstraintLayout with ivBack and tvTitle below it; ivBack is checked
    // first, so a view missing both is reported as missing ivBack.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((ConstraintLayout) rootView, ivBack, tvTitle);
    }
    // Resources come from rootView, so for a view passed in from another layout the name is
    // resolved through that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
