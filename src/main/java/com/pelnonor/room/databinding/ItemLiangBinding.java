/*
 * Inflates item_liang, whose root view is a LiangView, and returns a binding that exposes that
 * view through getRoot.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnonor.baseswago.cusview.LiangView;
import com.pelnonor.room.R;

public final class ItemLiangBinding implements ViewBinding {
  @NonNull
  private final LiangView rootView;

  private ItemLiangBinding(@NonNull LiangView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiangBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_liang, null, false);
    // Guards the cast below; a root that is not a LiangView would instead fail with
    // ClassCastException on the return line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLiangBinding((LiangView) rootView);
  }
}
