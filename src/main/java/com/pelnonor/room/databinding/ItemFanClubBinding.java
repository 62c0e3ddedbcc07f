/*
 * Inflates item_fan_club and requires five children, checked in this order: an image view, a
 * fan-club level view, a level view and two text views. The first missing one aborts with its
 * resource name. Otherwise the ConstraintLayout root becomes the binding's sole state.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorFansClubLevelView;
import com.pelnonor.baseswago.cusview.PelnonorImageView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;

public final class ItemFanClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFanClubBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanClubBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_fan_club, null, false);
    int id;
    missingId: {
      // The search starts from rootView's children, so an ID carried only by the root itself would
      // not be found.
      id = R.id.imageView;
      PelnonorImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pelnonorFanClubLevel;
      PelnonorFansClubLevelView pelnonorFanClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (pelnonorFanClubLevel == null) {
        break missingId;
      }

      id = R.id.pelnonorLevel;
      PelnonorLevelView pelnonorLevel = ViewBindings.findChildViewById(rootView, id);
      if (pelnonorLevel == null) {
        break missingId;
      }

      // A failure from here on means the three custom views above were already found.
      id = R.id.tvContribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout occurs only after all five lookups succeed.
      return new ItemFanClubBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
