/*
 * Inflates dialog_send_msg and binds its edit field and two image views, after checking that four
 * child ids exist. The root is cast to ConstraintLayout before any lookup. That same object fills
 * both rootLayout and the public layout field. If a child is missing, inflate throws a
 * NullPointerException naming the first absent id.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class DialogSendMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView danMuSwitch;

  @NonNull
  public final ImageView send;

  private DialogSendMsgBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull EditText editText,
      @NonNull ImageView danMuSwitch, @NonNull ImageView send) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.editText = editText;
    this.danMuSwitch = danMuSwitch;
    this.send = send;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_send_msg, null, false);
    // The cast happens before the lookups, so a root of another type fails with ClassCastException
    // even if every child exists.
    ConstraintLayout layout = (ConstraintLayout) view;
    int id;
    missingId: {
      id = R.id.et;
      EditText editText = ViewBindings.findChildViewById(view, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivDanMuSwitch;
      ImageView danMuSwitch = ViewBindings.findChildViewById(view, id);
      if (danMuSwitch == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView send = ViewBindings.findChildViewById(view, id);
      if (send == null) {
        break missingId;
      }

      // The child with id root must exist but is not kept. The layout field holds the inflated top
      // view, not this child.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(view, id);
      if (root == null) {
        break missingId;
      }

      // Passing layout twice makes getRoot() and the layout field return the same view.
      return new DialogSendMsgBinding(layout, layout, editText, danMuSwitch, send);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
