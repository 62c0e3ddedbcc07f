/*
 * Inflates view_liang and returns a binding with its ConstraintLayout root and a TextView tvID,
 * the only child it requires. The three-argument inflate does the work, and the one-argument form
 * forwards to it with a null parent and no attach.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;

/**
 * A view binding for the layout resource view_liang.
 */
public final class ViewLiangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvID;

  private ViewLiangBinding(@NonNull ConstraintLayout root, @NonNull TextView tvID) {
    this.root = root;
    this.tvID = tvID;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewLiangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int id;
    View root = inflater.inflate(R.layout.view_liang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast comes before the lookup, so a root of the wrong type throws ClassCastException even
    // when tvID exists. A missing tvID is reported only when the root is a ConstraintLayout.
    ConstraintLayout rootView = (ConstraintLayout) root;
    id = R.id.tvID;
    TextView tvID = ViewBindings.findChildViewById(root, id);
    // With one required view, the error is thrown inline rather than through a labeled block; the
    // message names tvID, and if attachToParent was true, root is already in parent.
    if (tvID == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewLiangBinding(rootView, tvID);
  }
}
