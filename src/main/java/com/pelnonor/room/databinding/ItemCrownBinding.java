/*
 * Inflates item_crown, confirms the tvAgent ImageView is present and returns a binding holding the
 * ConstraintLayout root.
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

public final class ItemCrownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCrownBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation is detached from any parent, so the root's layout params are left for whoever
    // later adds getRoot() to a container.
    View rootView = inflater.inflate(R.layout.item_crown, null, false);
    int id;
    missingId: {
      id = R.id.tvAgent;
      // A view with this ID that is not an ImageView fails at this assignment with
      // ClassCastException instead of reaching the missing-ID path.
      ImageView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      return new ItemCrownBinding((ConstraintLayout) rootView);
    }
    // id still holds R.id.tvAgent, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
