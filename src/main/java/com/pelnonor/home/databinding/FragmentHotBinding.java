/*
 * Inflates fragment_hot and binds a main PelnonorRecyclerView and a label RecyclerView alongside
 * its ConstraintLayout root. inflate checks rv before rvLabel, and whichever is missing first
 * stops the labeled block and has its name put into the thrown exception. A successful call
 * therefore guarantees both fields are set.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.home.R;

/**
 * Binds fragment_hot with two lists: R.id.rv as pelnonorRecyclerView and R.id.rvLabel as
 * labelRecyclerView.
 */
@SuppressWarnings("all")
public final class FragmentHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelnonorRecyclerView pelnonorRecyclerView;

  @NonNull
  public final RecyclerView labelRecyclerView;

  /**
   * Reached only from inflate, after both list lookups returned non-null views.
   */
  private FragmentHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelnonorRecyclerView pelnonorRecyclerView, @NonNull RecyclerView labelRecyclerView) {
    this.rootView = rootView;
    this.pelnonorRecyclerView = pelnonorRecyclerView;
    this.labelRecyclerView = labelRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent or attachment, and it is cast to ConstraintLayout only
    // after both lookups succeed.
    View rootView = inflater.inflate(R.layout.fragment_hot, null, false);
    int id;
    missingId: {
      id = R.id.rv;
      PelnonorRecyclerView pelnonorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pelnonorRecyclerView == null) {
        break missingId;
      }

      // rvLabel only has to be a RecyclerView. The rv list above must be a PelnonorRecyclerView or a
      // subclass, or the assignment throws.
      id = R.id.rvLabel;
      RecyclerView labelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecyclerView == null) {
        break missingId;
      }

      return new FragmentHotBinding((ConstraintLayout) rootView, pelnonorRecyclerView,
          labelRecyclerView);
    }
    // If both lists are missing, id is still R.id.rv here, since the block stops at the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
