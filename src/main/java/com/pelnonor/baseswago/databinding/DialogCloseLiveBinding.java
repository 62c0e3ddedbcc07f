/*
 * Inflates the dialog_close_live layout and checks five children, storing three texts: close, hint
 * and time. iv_bg and tv_close_title must be present but are not kept. Every lookup has to
 * succeed, or inflate throws a NullPointerException naming the missing id.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;

public final class DialogCloseLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.tv_close; tv_close_title is a different child that is only checked.
   */
  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView timeText;

  private DialogCloseLiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeText,
      @NonNull TextView hintText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.hintText = hintText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_close_live, null, false);
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // iv_bg is checked first, so a layout missing both it and tv_time reports iv_bg.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_close_title;
      TextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Three of the five found views reach the constructor, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new DialogCloseLiveBinding((ConstraintLayout) rootView, closeText, hintText, timeText);
    }
    // id still holds the value set just before the failed lookup, because every break follows its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
