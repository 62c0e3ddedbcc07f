/*
 * Inflates activity_search and binds its text input, search icon, result list and toolbar. inflate
 * checks etInput, ivSearch, pelnonorRv and toolbar in that order, and the first one missing ends
 * the labeled block and is reported by name. Once found, the toolbar view is wrapped by
 * LayoutToolbarBinding.bind before the private constructor receives all four.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.home.R;

@SuppressWarnings("all")
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final PelnonorRecyclerView pelnonorRecyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull ImageView searchIcon, @NonNull PelnonorRecyclerView pelnonorRecyclerView,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.input = input;
    this.searchIcon = searchIcon;
    this.pelnonorRecyclerView = pelnonorRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means layout attributes on the root are not resolved against any
    // container, and attachToRoot false leaves the view detached until the caller adds it.
    View rootView = inflater.inflate(R.layout.activity_search, null, false);
    int id;
    missingId: {
      // Field names differ from ids here: etInput becomes input and ivSearch becomes searchIcon.
      id = R.id.etInput;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // A view under pelnonorRv that is not a PelnonorRecyclerView makes this assignment throw
      // ClassCastException, not the missing-view exception.
      id = R.id.pelnonorRv;
      PelnonorRecyclerView pelnonorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pelnonorRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivitySearchBinding((ConstraintLayout) rootView, input, searchIcon,
          pelnonorRecyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
