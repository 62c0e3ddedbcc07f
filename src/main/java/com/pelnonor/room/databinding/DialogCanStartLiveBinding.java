/*
 * Inflates dialog_can_start_live and requires clRemain, iv, tvClose, tvMsg, tvTime and tvTitle,
 * checked in that order. A binding is returned only when all six are found, and it keeps just the
 * root, tvClose as closeTextView and tvTime as timeTextView. The other children must exist but
 * cannot be reached through the binding. A missing child ends the checks with a
 * NullPointerException that names it.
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

public final class DialogCanStartLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView closeTextView;

  /**
   * A RegularTextView, while closeTextView is a BoldTextView; the declared types must match the
   * widgets in the layout, or the lookups fail with ClassCastException.
   */
  @NonNull
  public final RegularTextView timeTextView;

  private DialogCanStartLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView closeTextView, @NonNull RegularTextView timeTextView) {
    this.rootView = rootView;
    this.closeTextView = closeTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater does not apply the root's layout_ attributes.
    View rootView = inflater.inflate(R.layout.dialog_can_start_live, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.clRemain;
      ConstraintLayout clRemain = ViewBindings.findChildViewById(rootView, id);
      if (clRemain == null) {
        break missingId;
      }

      id = R.id.iv;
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
      // tvMsg is required but, unlike tvTime, gets no field in this binding.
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

      // tvClose comes before tvTime, matching the constructor's close-before-time order.
      return new DialogCanStartLiveBinding((ConstraintLayout) rootView, tvClose, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
