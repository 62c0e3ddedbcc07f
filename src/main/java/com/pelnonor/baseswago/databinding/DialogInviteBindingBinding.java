/*
 * Inflates the dialog_invite_binding layout and keeps the agree and refuse texts as fields. Five
 * more children must exist but are not stored: clRoot, iv, iv_head, tv_invite_detail and
 * tv_invite_title. inflate throws a NullPointerException on the first missing child rather than
 * returning a binding.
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

public final class DialogInviteBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView refuseText;

  private DialogInviteBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeText, @NonNull TextView refuseText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.refuseText = refuseText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBindingBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_invite_binding, null, false);
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // clRoot is a child id, separate from the root view itself, which is cast directly below
      // rather than looked up.
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // agreeText and refuseText are the only lookups kept; the others only reject a layout that
      // lacks those ids.
      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_invite_detail;
      TextView tvInviteDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDetail == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuseText = ViewBindings.findChildViewById(rootView, id);
      if (refuseText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root element, and any other type throws
      // ClassCastException.
      return new DialogInviteBindingBinding((ConstraintLayout) rootView, agreeText, refuseText);
    }
    // id holds the first missing id in lookup order, so if iv is absent the message names iv and
    // not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
