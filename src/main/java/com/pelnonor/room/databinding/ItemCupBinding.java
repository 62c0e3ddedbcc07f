/*
 * Inflates item_cup and checks for a single tvAgent ImageView before wrapping the ConstraintLayout
 * root. A missing child raises a NullPointerException naming it.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class ItemCupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCupBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_cup, null, false);
    int id;
    // A failed lookup breaks out of this block and skips the return, so control falls to the
    // exception built from the last assigned id.
    missingId: {
      id = R.id.tvAgent;
      ImageView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds.
      return new ItemCupBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
