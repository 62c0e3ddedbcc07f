/*
 * Inflates item_service and wraps its ConstraintLayout root in a binding after a single check that
 * the tvAgent child exists as an ImageView. If tvAgent is missing, inflate throws a
 * NullPointerException naming it instead of returning.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemServiceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_service, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      id = R.id.tvAgent;
      // The result is typed as ImageView, so tvAgent must be an ImageView or a subclass in the
      // layout, or the cast throws ClassCastException.
      ImageView tvAgent = ViewBindings.findChildViewById(root, id);
      if (tvAgent == null) {
        break missingId;
      }

      return new ItemServiceBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
