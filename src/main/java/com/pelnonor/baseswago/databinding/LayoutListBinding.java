/*
 * Inflates layout_list and finds its PelnonorRecyclerView and the view with id toolbar. It hands
 * that toolbar view to LayoutToolbarBinding.bind, which turns it into a nested binding. Callers
 * then reach the back button and title through the toolbar field instead of searching the
 * hierarchy again.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;

/**
 * A view binding for the layout resource layout_list.
 */
public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PelnonorRecyclerView pelnonorRv;

  /**
   * Nested binding built from the view found under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private LayoutListBinding(@NonNull ConstraintLayout root, @NonNull PelnonorRecyclerView pelnonorRv,
      @NonNull LayoutToolbarBinding toolbar) {
    this.root = root;
    this.pelnonorRv = pelnonorRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_list, null, false);
    int id;
    missingId: {
      id = R.id.pelnonorRv;
      PelnonorRecyclerView pelnonorRv = ViewBindings.findChildViewById(root, id);
      if (pelnonorRv == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View because bind does its own typing and checking of
      // the children inside it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // bind casts the toolbar view to ConstraintLayout and requires ivBack and tvTitle inside it.
      // If either is missing, its NullPointerException leaves this method directly and names that
      // child rather than toolbar.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast requires layout_list's root element to be a ConstraintLayout.
      return new LayoutListBinding((ConstraintLayout) root, pelnonorRv, binding_toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
