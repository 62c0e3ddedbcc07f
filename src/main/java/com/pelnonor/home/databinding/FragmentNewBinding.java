/*
 * Inflates the fragment_new layout and wraps its ConstraintLayout root after checking that a list
 * view with ID rv exists below it. No child reference is kept, so callers reach rv through
 * getRoot(), and a missing rv ends inflate with a NullPointerException naming the ID.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.home.R;

public final class FragmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Private; instances come only from inflate, after the layout has been checked.
   */
  private FragmentNewBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds getRoot() to its container.
    View view = inflater.inflate(R.layout.fragment_new, null, false);
    int id = R.id.rv;
    // R.id.rv must exist below the root as a PelnonorRecyclerView, or inflate throws, even though no
    // reference to it is kept.
    if ((PelnonorRecyclerView) ViewBindings.findChildViewById(view, id) != null) {
      return new FragmentNewBinding((ConstraintLayout) view);
    }
    // id is still R.id.rv, the only ID checked, so the message always names it.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
