/*
 * Inflates item_game, whose root is a FrameLayout, checks for an ivIcon ImageView and returns a
 * binding around that root.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemGameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_game, null, false);
    // This cast runs before the lookup, so a layout with the wrong root type throws
    // ClassCastException even when ivIcon exists.
    FrameLayout root = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ItemGameBinding(root);
    }
    // Only ivIcon can be named here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
