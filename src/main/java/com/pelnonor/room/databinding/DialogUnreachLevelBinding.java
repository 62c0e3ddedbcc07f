/*
 * Inflates dialog_unreach_level and binds a content text view and an upgradeLevel text view.
 * inflate requires three child ids, checked in the order ivIcon, tvContent, tvUpgradeLevel, and
 * throws a NullPointerException naming the first one missing. ivIcon is required but not stored.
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

public final class DialogUnreachLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RegularTextView content;

  @NonNull
  public final BoldTextView upgradeLevel;

  private DialogUnreachLevelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RegularTextView content, @NonNull BoldTextView upgradeLevel) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.upgradeLevel = upgradeLevel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUnreachLevelBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_unreach_level, null, false);
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(view, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      // upgradeLevel is a BoldTextView while content is a RegularTextView, so the two are not
      // interchangeable in the constructor call.
      id = R.id.tvUpgradeLevel;
      BoldTextView upgradeLevel = ViewBindings.findChildViewById(view, id);
      if (upgradeLevel == null) {
        break missingId;
      }

      return new DialogUnreachLevelBinding((ConstraintLayout) view, content, upgradeLevel);
    }
    // Reached only through a break. For example, a layout lacking ivIcon fails here with ivIcon
    // named, before tvContent is even looked up.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
