/*
 * Inflates the PK search dialog layout and exposes its root, text input, search icon and list view
 * as final fields. inflate checks each required child in order. It either returns a fully
 * populated binding or throws, naming the first absent view.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.room.R;

public final class DialogPkSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etEdit;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final PelnonorRecyclerView rvPKList;

  private DialogPkSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etEdit, @NonNull ImageView ivSearch,
      @NonNull PelnonorRecyclerView rvPKList) {
    this.rootView = rootView;
    this.etEdit = etEdit;
    this.ivSearch = ivSearch;
    this.rvPKList = rvPKList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller is responsible for attaching the returned tree.
    View root = inflater.inflate(R.layout.dialog_pk_search, null, false);
    int id;
    missingId: {
      id = R.id.etEdit;
      AppCompatEditText etEdit = ViewBindings.findChildViewById(root, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(root, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvPKList;
      PelnonorRecyclerView rvPKList = ViewBindings.findChildViewById(root, id);
      if (rvPKList == null) {
        break missingId;
      }

      // tvTitle must be present for inflate to succeed, though the binding keeps no field for it.
      // A layout change that removes it still fails here.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPkSearchBinding((ConstraintLayout) root, etEdit, ivSearch, rvPKList);
    }
    // Runs only when a lookup broke out early. id then names that lookup, for example
    // R.id.rvPKList if the list view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
