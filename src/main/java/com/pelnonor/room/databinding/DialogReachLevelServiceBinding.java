/*
 * Inflates the reach-level service dialog layout and exposes its root and two text views. inflate
 * verifies each required child in a fixed order and throws on the first one absent, so a returned
 * binding always has non-null fields.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.room.R;

public final class DialogReachLevelServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvContactService;

  @NonNull
  public final RegularTextView tvContent;

  private DialogReachLevelServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvContactService, @NonNull RegularTextView tvContent) {
    this.rootView = rootView;
    this.tvContactService = tvContactService;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReachLevelServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because no parent is given. It is cast to ConstraintLayout in
    // the return below.
    View root = inflater.inflate(R.layout.dialog_reach_level_service, null, false);
    int id;
    missingId: {
      // ivIcon is required but not stored. If it is absent, inflate throws before looking up the
      // two text views.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContactService;
      BoldTextView tvContactService = ViewBindings.findChildViewById(root, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogReachLevelServiceBinding((ConstraintLayout) root, tvContactService,
          tvContent);
    }
    // Builds the error from the ID of the failed lookup, so the message pinpoints which view the
    // layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
