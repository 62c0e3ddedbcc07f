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
 * Same shape as the black-list binding but over fragment_daily. pelnonorRv is exposed as recyclerView
 * under a ConstraintLayout root.
 */
public final class FragmentDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelnonorRecyclerView recyclerView;

  private FragmentDailyBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_daily, null, false);
    int id;
    missingId: {
      // pelnonorRv is the only required child. Without it, inflation throws NullPointerException
      // naming the id instead of returning a binding.
      id = R.id.pelnonorRv;
      PelnonorRecyclerView pelnonorRv = ViewBindings.findChildViewById(rootView, id);
      if (pelnonorRv == null) {
        break missingId;
      }

      return new FragmentDailyBinding((ConstraintLayout) rootView, pelnonorRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
