/*
 * Inflates item_chat_level and returns a binding whose getRoot is the inflated view itself.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;

/**
 * The layout's root is itself a PelnonorLevelView, so there are no child lookups.
 */
public final class ItemChatLevelBinding implements ViewBinding {
  @NonNull
  private final PelnonorLevelView rootView;

  private ItemChatLevelBinding(@NonNull PelnonorLevelView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLevelBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_chat_level, null, false);
    // With a null parent, inflate returns the inflated root directly, so this check throws only if
    // inflation produced no view; the message names the variable rather than an ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChatLevelBinding((PelnonorLevelView) rootView);
  }
}
