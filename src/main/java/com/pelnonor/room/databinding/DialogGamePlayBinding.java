/*
 * Inflates dialog_game_play and wraps it without looking up any child view. The layout's root is
 * itself the bound playLayout, so both fields refer to one ConstraintLayout object.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnonor.room.R;

import java.util.Objects;

public final class DialogGamePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout playLayout;

  private DialogGamePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playLayout) {
    this.rootView = rootView;
    this.playLayout = playLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_game_play, null, false);
    // Fails with a NullPointerException labelled rootView before the cast, instead of building a
    // binding around null.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    ConstraintLayout playLayout = (ConstraintLayout) rootView;

    return new DialogGamePlayBinding(playLayout, playLayout);
  }
}
