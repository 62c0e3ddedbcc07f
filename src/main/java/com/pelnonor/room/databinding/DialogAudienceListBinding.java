/*
 * Builds the binding for dialog_audience_list: inflate loads the layout without a parent, looks up
 * ll, pelnonorRv and tvTitle in that order, and returns a binding that holds only the root and the
 * list. The first absent child ends the search, and its resource name goes into a
 * NullPointerException, so a binding never holds a null view.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.room.R;

public final class DialogAudienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelnonorRecyclerView recyclerView;

  private DialogAudienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelnonorRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_audience_list, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll;
      // ll and tvTitle are only checked for presence, so dropping either from the layout makes
      // inflate throw even though the binding never exposes them.
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The layout id is pelnonorRv while the field is recyclerView, so renaming the id in the layout
      // must be matched here.
      id = R.id.pelnonorRv;
      PelnonorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogAudienceListBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
