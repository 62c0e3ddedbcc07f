/*
 * Inflates the item_official layout, checks in order for tvContent, tvDate and tvTitle, and wraps
 * the ConstraintLayout root only if all three exist. The first missing one is named in a
 * NullPointerException, and because none of them is stored, callers reach them through getRoot().
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.home.R;

public final class ItemOfficialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemOfficialBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.item_official, null, false);
    // tvContent and tvDate must be MediumTextView and tvTitle a BoldTextView; a mismatched type
    // fails its cast before the missing-view message can be reached.
    int id = R.id.tvContent;
    if ((MediumTextView) ViewBindings.findChildViewById(view, id) != null) {
      id = R.id.tvDate;
      if ((MediumTextView) ViewBindings.findChildViewById(view, id) != null) {
        id = R.id.tvTitle;
        if ((BoldTextView) ViewBindings.findChildViewById(view, id) != null) {
          // The root cast assumes the layout's root element is a ConstraintLayout.
          return new ItemOfficialBinding((ConstraintLayout) view);
        }
      }
    }
    // If tvContent is absent, id is R.id.tvContent and the later two are never checked.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
