/*
 * Inflates the item_official_icon layout and wraps its ConstraintLayout root in a ViewBinding. The
 * static inflate method checks that the tvOfficial child exists before it builds the binding. The
 * binding holds only the root view, which getRoot returns.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class ItemOfficialIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemOfficialIconBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and no parent
    // layout params are applied to it.
    View root = inflater.inflate(R.layout.item_official_icon, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    missingId: {
      id = R.id.tvOfficial;
      TextView tvOfficial = ViewBindings.findChildViewById(root, id);
      if (tvOfficial == null) {
        break missingId;
      }

      return new ItemOfficialIconBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
