/*
 * Inflates dialog_anchor_lian_mai without a parent and wraps it in a binding that exposes the
 * ConstraintLayout root and the pelnonorRv list as recyclerView. inflate checks the required
 * children in a fixed order and stops at the first one that is absent, throwing an exception with
 * its resource name. Only a layout with every required child yields an instance.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.room.R;

public final class DialogAnchorLianMaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogAnchorLianMaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorLianMaiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the returned view is the layout's own root, and
    // nothing here attaches it anywhere.
    View rootView = inflater.inflate(R.layout.dialog_anchor_lian_mai, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.pelnonorRv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLianMaiTitle;
      // tvLianMaiTitle must exist for inflate to succeed, although no field keeps it.
      BoldTextView tvLianMaiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLianMaiTitle == null) {
        break missingId;
      }

      return new DialogAnchorLianMaiBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
