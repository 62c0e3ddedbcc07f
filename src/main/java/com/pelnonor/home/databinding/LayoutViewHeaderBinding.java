/*
 * Inflates the layout_view_header layout and keeps a reference to its Banner child, throwing a
 * NullPointerException naming R.id.banner when that child is absent. Unlike the other bindings it
 * accepts an optional parent, and it exposes the root both as a View and as a ConstraintLayout.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.home.R;
import com.youth.banner.Banner;

public final class LayoutViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From R.id.banner; the only child reference this binding stores.
   */
  @NonNull
  public final Banner banner;

  private LayoutViewHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The same object as getRoot(), but typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which gives the same standalone inflation the other bindings
    // use.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A non-null parent is used only to build the root's LayoutParams; attachToRoot is false, so
    // the caller must still add the root to it.
    View root = inflater.inflate(R.layout.layout_view_header, parent, false);
    int id = R.id.banner;
    Banner banner = ViewBindings.findChildViewById(root, id);
    if (banner == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast without a check, so the layout's root element must be a ConstraintLayout.
    return new LayoutViewHeaderBinding((ConstraintLayout) root, banner);
  }
}
