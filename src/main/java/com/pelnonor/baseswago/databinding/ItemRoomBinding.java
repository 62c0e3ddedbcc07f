/*
 * Inflates item_room without a parent, requires an ivCover view below its root, and returns a
 * binding holding only the ConstraintLayout root.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;

/**
 * A view binding for the layout resource item_room.
 */
public final class ItemRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemRoomBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_room, null, false);
    int id;
    // ivCover is the single required view; its lookup only decides whether construction goes
    // ahead, since no field keeps it.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(root, id);
      if (ivCover == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemRoomBinding((ConstraintLayout) root);
    }
    // Reached only when ivCover is missing, so the message always names ivCover.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
