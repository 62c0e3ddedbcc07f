/*
 * Inflates fragment_no_content, whose binding exposes only its root. There are no child ids to
 * look up.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnonor.room.R;

import java.util.Objects;

public final class FragmentNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentNoContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_no_content, null, false);
    // Guards the root with the message "rootView" before the cast. A null here would otherwise
    // surface later as a bare exception from the constructor's caller.
    Objects.requireNonNull(view, "rootView");
    return new FragmentNoContentBinding((ConstraintLayout) view);
  }
}
