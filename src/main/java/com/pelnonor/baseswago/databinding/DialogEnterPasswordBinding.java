/*
 * Inflates the dialog_enter_password layout and exposes five of the seven children it checks.
 * These are an activation code view of the app's CodeTextView type, a close image and three texts.
 * cl_content and iv_bg are required by inflate but not stored. Lookups run in the listed order,
 * and the first one that returns null stops inflation with a NullPointerException naming that id.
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
import com.pelnonor.baseswago.cusview.CodeTextView;

public final class DialogEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.activation_code and typed as CodeTextView, so the view under that id must be
   * that class or a subclass.
   */
  @NonNull
  public final CodeTextView activationCodeView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView inviteTitleText;

  @NonNull
  public final TextView settingText;

  private DialogEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeTextView activationCodeView, @NonNull ImageView closeImage,
      @NonNull TextView hintText, @NonNull TextView inviteTitleText,
      @NonNull TextView settingText) {
    this.rootView = rootView;
    this.activationCodeView = activationCodeView;
    this.closeImage = closeImage;
    this.hintText = hintText;
    this.inviteTitleText = inviteTitleText;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_enter_password, null, false);
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.activation_code;
      // The lookup result is cast to CodeTextView on assignment; a view of another class here
      // throws ClassCastException before any later id is checked.
      CodeTextView activationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeView == null) {
        break missingId;
      }

      // cl_content and iv_bg below are presence checks only; their locals are not used after the
      // check.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView inviteTitleText = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleText == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the two presence-only lookups are left out.
      return new DialogEnterPasswordBinding((ConstraintLayout) rootView, activationCodeView,
          closeImage, hintText, inviteTitleText, settingText);
    }
    // A missing tv_setting, the last check, is reported only after the six earlier lookups have
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
