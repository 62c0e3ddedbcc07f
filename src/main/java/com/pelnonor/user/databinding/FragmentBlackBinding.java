package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.user.R;

/**
 * Exposes the layout's pelnonorRv view as recyclerView. The root must be a ConstraintLayout.
 */
public final class FragmentBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelnonorRecyclerView recyclerView;

  private FragmentBlackBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches getRoot(). If pelnonorRv is absent, a
    // NullPointerException names that id.
    View rootView = inflater.inflate(R.layout.fragment_black, null, false);
    int id;
    missingId: {
      id = R.id.pelnonorRv;
      PelnonorRecyclerView pelnonorRv = ViewBindings.findChildViewById(rootView, id);
      if (pelnonorRv == null) {
        break missingId;
      }

      return new FragmentBlackBinding((ConstraintLayout) rootView, pelnonorRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
