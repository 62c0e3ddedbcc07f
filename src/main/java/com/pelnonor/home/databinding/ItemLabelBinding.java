/*
 * Inflates the item_label layout and wraps its ConstraintLayout root once a BoldTextView with ID
 * tvTitle is found below it; otherwise inflate throws a NullPointerException naming tvTitle, and
 * no child reference is kept.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.home.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemLabelBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes take effect only once a container adds
    // it.
    View view = inflater.inflate(R.layout.item_label, null, false);
    int id = R.id.tvTitle;
    if ((BoldTextView) ViewBindings.findChildViewById(view, id) != null) {
      return new ItemLabelBinding((ConstraintLayout) view);
    }
    // The only ID checked is tvTitle, so this message always names it.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
