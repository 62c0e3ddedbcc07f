/*
 * Inflates dialog_user_lian_mai and gives callers typed references to its list and its apply text
 * view, so they need no findViewById calls or casts. The private constructor is reached only
 * through the static inflate, which first checks that every required id is present. getRoot
 * returns the ConstraintLayout root, which the caller places in a dialog.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.room.R;

public final class DialogUserLianMaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pelnonorRv;

  @NonNull
  public final BoldTextView tvApply;

  private DialogUserLianMaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pelnonorRv, @NonNull BoldTextView tvApply) {
    this.rootView = rootView;
    this.pelnonorRv = pelnonorRv;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserLianMaiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so its layout_ attributes
    // get no LayoutParams here; the caller attaches it later.
    View view = inflater.inflate(R.layout.dialog_user_lian_mai, null, false);
    int id = R.id.pelnonorRv;
    missingId: {
      RecyclerView pelnonorRv = ViewBindings.findChildViewById(view, id);
      if (pelnonorRv == null) {
        break missingId;
      }

      id = R.id.tvApply;
      BoldTextView tvApply = ViewBindings.findChildViewById(view, id);
      if (tvApply == null) {
        break missingId;
      }

      // The title must exist or inflate throws, but no field keeps a reference to it.
      id = R.id.tvLianMaiTitle;
      BoldTextView tvLianMaiTitle = ViewBindings.findChildViewById(view, id);
      if (tvLianMaiTitle == null) {
        break missingId;
      }

      return new DialogUserLianMaiBinding((ConstraintLayout) view, pelnonorRv, tvApply);
    }
    // Reached only through a break. id still holds the last id tried, so the message names the
    // first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
