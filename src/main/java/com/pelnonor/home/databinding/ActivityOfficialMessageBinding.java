/*
 * Inflates activity_official_message, keeping a PelnonorRecyclerView and the toolbar as a nested
 * LayoutToolbarBinding. The toolbar is fetched as a plain View and then wrapped. The other lookup
 * follows the same find, break-on-null and throw pattern used by the other bindings here.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.home.R;

@SuppressWarnings("all")
public final class ActivityOfficialMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelnonorRecyclerView pelnonorRecyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityOfficialMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelnonorRecyclerView pelnonorRecyclerView, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.pelnonorRecyclerView = pelnonorRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_official_message, null, false);
    int id;
    missingId: {
      id = R.id.pelnonorRv;
      PelnonorRecyclerView pelnonorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pelnonorRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because its inner children are resolved by LayoutToolbarBinding.bind rather
      // than here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The nested binding is stored instead of the raw view, so callers reach the toolbar's
      // children through the toolbar field's own fields.
      return new ActivityOfficialMessageBinding((ConstraintLayout) rootView, pelnonorRecyclerView,
          binding_toolbar);
    }
    // id holds whichever of pelnonorRv or toolbar was checked last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
