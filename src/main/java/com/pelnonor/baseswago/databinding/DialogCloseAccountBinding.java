/*
 * Inflates the dialog_close_account layout and keeps only the tvOk text as a field. Four other
 * children (cl_content, iv_bg, tv_hint and tv_invite_title) are looked up only to confirm they
 * exist. The first absent id, in lookup order, is named in the thrown NullPointerException.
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

public final class DialogCloseAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.tvOk; this is the only child stored.
   */
  @NonNull
  public final TextView okText;

  private DialogCloseAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView okText) {
    this.rootView = rootView;
    this.okText = okText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_close_account, null, false);
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The results of these four lookups are discarded, but a layout lacking any of them still
      // fails, even though no field refers to it.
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast with ClassCastException.
      return new DialogCloseAccountBinding((ConstraintLayout) rootView, okText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
