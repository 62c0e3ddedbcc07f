/*
 * Inflates the recommend banner layout in the same way as the plain banner binding but from its
 * own layout resource. The Banner and the CircleIndicator are each found by id. Only the Banner is
 * stored beside the root, and if either view is absent, a NullPointerException names the first
 * missing id.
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

public final class ViewBannerRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Keeps the Banner only; the indicator lookup in inflate serves as a presence check.
   */
  private ViewBannerRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating with attachToRoot false, so rootView is always the
    // layout root and not the parent.
    View rootView = inflater.inflate(R.layout.view_banner_recommend, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The banner is checked first, so if both views are absent, the message names banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cirCleIndicator;
      CircleIndicator cirCleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cirCleIndicator == null) {
        break missingId;
      }

      // Casting here fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewBannerRecommendBinding((ConstraintLayout) rootView, banner);
    }
    // Reports the id left in id by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
