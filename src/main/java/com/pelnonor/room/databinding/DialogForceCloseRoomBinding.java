/*
 * Inflates dialog_force_close_room, checks iv, tvClose, tvMsg, tvTime and tvTitle beneath the root
 * in that order, and returns a binding over the root with the close, message and time texts. The
 * image and title must be present, though no field keeps them. If a child is absent, the first one
 * in that order is named in the NullPointerException thrown in place of a binding.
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

public final class DialogForceCloseRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView closeTextView;

  /**
   * msgTextView and timeTextView are both RegularTextView, so their constructor arguments can be
   * swapped without a compile error.
   */
  @NonNull
  public final RegularTextView msgTextView;

  @NonNull
  public final RegularTextView timeTextView;

  private DialogForceCloseRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView closeTextView, @NonNull RegularTextView msgTextView,
      @NonNull RegularTextView timeTextView) {
    this.rootView = rootView;
    this.closeTextView = closeTextView;
    this.msgTextView = msgTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceCloseRoomBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_force_close_room, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv;
      // If iv and tvTitle were both missing, the message would name iv, since it is looked up
      // first.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvClose;
      BoldTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      RegularTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order is close, message, time, matching the constructor, and the root cast needs a
      // ConstraintLayout at the top of the layout.
      return new DialogForceCloseRoomBinding((ConstraintLayout) rootView, tvClose, tvMsg, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
