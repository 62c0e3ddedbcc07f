/*
 * Inflates item_page_gift and wraps its ConstraintLayout root in a binding once it has confirmed
 * that the recyclerView child, a RecyclerView, is present. The constructor is private and is
 * reached only through inflate, so each instance comes from a layout that passed the check.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class ItemPageGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPageGiftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_page_gift, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemPageGiftBinding((ConstraintLayout) root);
    }
    // Here id still holds R.id.recyclerView, so the message has the form "Missing required view
    // with ID: package:id/recyclerView".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
