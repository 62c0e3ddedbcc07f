/*
 * Inflates item_fans, checks that it contains a tvAgent ImageView, and wraps the ConstraintLayout
 * root.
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

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFansBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the returned root is unattached and the caller must attach it.
    View rootView = inflater.inflate(R.layout.item_fans, null, false);
    int id;
    missingId: {
      id = R.id.tvAgent;
      // Returns null when no descendant has this ID, which sends control to the exception below; a
      // view of another class throws ClassCastException instead.
      ImageView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      return new ItemFansBinding((ConstraintLayout) rootView);
    }
    // At this point id can only hold R.id.tvAgent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
