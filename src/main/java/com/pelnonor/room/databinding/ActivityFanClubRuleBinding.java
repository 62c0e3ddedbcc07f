/*
 * Inflates activity_fan_club_rule and exposes its toolbar child, wrapped as a
 * LayoutToolbarBinding, alongside the LinearLayout root. inflate throws NullPointerException
 * naming the id if the toolbar view is absent.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.room.R;

public final class ActivityFanClubRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityFanClubRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanClubRuleBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_fan_club_rule, null, false);
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw view goes to LayoutToolbarBinding.bind, so the field holds that nested binding
      // rather than the View, and callers reach the toolbar's children through it.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityFanClubRuleBinding((LinearLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
