/*
 * Inflates item_vip and wraps its ConstraintLayout root in a binding after checking that a tvAgent
 * child, looked up as an ImageView, is present. If that lookup returns null, inflate throws a
 * NullPointerException carrying the resource name of tvAgent.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemVipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no container yet.
    View root = inflater.inflate(R.layout.item_vip, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      id = R.id.tvAgent;
      ImageView tvAgent = ViewBindings.findChildViewById(root, id);
      if (tvAgent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if item_vip's root element is not a
      // ConstraintLayout.
      return new ItemVipBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
