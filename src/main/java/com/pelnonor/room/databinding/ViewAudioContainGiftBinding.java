/*
 * Wraps the audio gift container layout, whose root is itself the gift container. The root is
 * inflated, optionally added to a parent and cast to ConstraintLayout, and then stored both as the
 * root and as giftContainer. No child lookups are made.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnonor.room.R;

public final class ViewAudioContainGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout giftContainer;

  /**
   * Both arguments receive the same view from inflate.
   */
  private ViewAudioContainGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout giftContainer) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioContainGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioContainGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand, so rootView is the layout root and not the parent;
    // attachToParent true needs a non-null parent.
    View rootView = inflater.inflate(R.layout.view_audio_contain_gift, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Throws a NullPointerException named rootView if inflate returned null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a ConstraintLayout.
    ConstraintLayout giftContainer = (ConstraintLayout) rootView;

    return new ViewAudioContainGiftBinding(giftContainer, giftContainer);
  }
}
