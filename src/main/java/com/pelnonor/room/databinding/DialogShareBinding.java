/*
 * Inflates dialog_share, exposes its four RegularTextView entries as fields and returns the
 * ConstraintLayout root through getRoot. inflate checks five ids in order and throws a
 * NullPointerException naming the first one not found. tvTitle is among the required ids but is
 * not kept. The root is cast only after every check has passed.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.room.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RegularTextView copy;

  @NonNull
  public final RegularTextView facebook;

  /**
   * The field named line is bound to the view with id tvLine.
   */
  @NonNull
  public final RegularTextView line;

  @NonNull
  public final RegularTextView whatsApp;

  private DialogShareBinding(@NonNull ConstraintLayout rootLayout, @NonNull RegularTextView copy,
      @NonNull RegularTextView facebook, @NonNull RegularTextView line,
      @NonNull RegularTextView whatsApp) {
    this.rootLayout = rootLayout;
    this.copy = copy;
    this.facebook = facebook;
    this.line = line;
    this.whatsApp = whatsApp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_share, null, false);
    int id;
    missingId: {
      id = R.id.tvCopy;
      RegularTextView copy = ViewBindings.findChildViewById(view, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      RegularTextView facebook = ViewBindings.findChildViewById(view, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.tvLine;
      RegularTextView line = ViewBindings.findChildViewById(view, id);
      if (line == null) {
        break missingId;
      }

      // tvTitle is verified but not kept; a layout without it still makes inflate throw.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp;
      RegularTextView whatsApp = ViewBindings.findChildViewById(view, id);
      if (whatsApp == null) {
        break missingId;
      }

      // The argument order must match the constructor: copy, facebook, line, whatsApp. All four
      // share one type, so a swapped pair would still compile and bind the wrong views.
      return new DialogShareBinding((ConstraintLayout) view, copy, facebook, line, whatsApp);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
