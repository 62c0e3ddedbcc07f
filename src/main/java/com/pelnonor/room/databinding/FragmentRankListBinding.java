/*
 * Inflates fragment_rank_list and returns its root together with the list view. Like the gift
 * fragment binding, it uses one lookup and one null check.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.room.R;

/**
 * Binding for fragment_rank_list. rv must be a PelnonorRecyclerView somewhere below the root, or
 * inflate throws.
 */
public final class FragmentRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelnonorRecyclerView rv;

  private FragmentRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelnonorRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent. The root stays detached until the caller adds it.
    View view = inflater.inflate(R.layout.fragment_rank_list, null, false);
    int id = R.id.rv;
    PelnonorRecyclerView rv = ViewBindings.findChildViewById(view, id);
    if (rv == null) {
      // The message names the id through getResourceName rather than as a raw int.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout; any other class throws ClassCastException here.
    return new FragmentRankListBinding((ConstraintLayout) view, rv);
  }
}
