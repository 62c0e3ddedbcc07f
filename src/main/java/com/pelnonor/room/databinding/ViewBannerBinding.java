/*
 * Inflates the banner layout, requires both a Banner and a CircleIndicator to be found by id, and
 * keeps only the Banner and the root. The first missing view is reported by resource name through
 * a NullPointerException thrown after the labeled block. The root must be a ConstraintLayout.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * No indicator field: the CircleIndicator is only checked in inflate, so callers reach it
   * through getRoot().
   */
  private ViewBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding manually keeps rootView as the layout root; attachToParent
    // true with a null parent fails at addView.
    View rootView = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The indicator must be present even though it is not stored; if it is absent, inflate
      // throws.
      id = R.id.cirCleIndicator;
      CircleIndicator cirCleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cirCleIndicator == null) {
        break missingId;
      }

      // Passes only banner, so the indicator found above is dropped.
      return new ViewBannerBinding((ConstraintLayout) rootView, banner);
    }
    // Built from the id left over from the failed lookup, here either banner or cirCleIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
