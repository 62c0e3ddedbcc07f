/*
 * Inflates the view_user_level layout and binds its views to typed fields. Both inflate overloads
 * end in the three-argument one, which looks up the required child views by ID in a fixed order.
 * It returns a binding that holds the root ConstraintLayout, the ImageView and the MediumTextView.
 * If a required view is absent, a NullPointerException names the first missing ID's resource name.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.cusview.MediumTextView;

public final class ViewUserLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final MediumTextView levelText;

  /**
   * Private, so instances come only from inflate, after every lookup has succeeded.
   */
  private ViewUserLevelBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backgroundImage, @NonNull MediumTextView levelText) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.view_user_level, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    // id holds the ID currently being checked, so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(root, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tvHostLevel;
      TextView tvHostLevel = ViewBindings.findChildViewById(root, id);
      if (tvHostLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      MediumTextView levelText = ViewBindings.findChildViewById(root, id);
      if (levelText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ViewUserLevelBinding((ConstraintLayout) root, backgroundImage, levelText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
