/*
 * Inflates dialog_anchor_close and keeps typed handles to its avatar image and text views under a
 * ConstraintLayout root. inflate checks each required id in turn. It builds the binding only when
 * all are found and otherwise throws a NullPointerException naming the first absent id. The fields
 * are final, so a binding always refers to the one tree it was inflated with, and each call to
 * inflate yields a new tree and a new binding.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogAnchorCloseBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in inflate; read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final BoldTextView tvClose;

  /**
   * tvId and tvPassword are RegularTextView while most other text fields are MediumTextView; each
   * lookup's declared type must match the layout element, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RegularTextView tvId;

  @NonNull
  public final MediumTextView tvIncome;

  @NonNull
  public final MediumTextView tvIncomeValue;

  @NonNull
  public final MediumTextView tvName;

  @NonNull
  public final RegularTextView tvPassword;

  @NonNull
  public final MediumTextView tvTime;

  @NonNull
  public final MediumTextView tvTimeValue;

  @NonNull
  public final MediumTextView tvTotalTime;

  @NonNull
  public final MediumTextView tvTotalTimeValue;

  @NonNull
  public final MediumTextView tvWatcherValue;

  @NonNull
  public final MediumTextView tvWeekDayTime;

  @NonNull
  public final MediumTextView tvWeekDayValue;

  @NonNull
  public final MediumTextView tvWeekTime;

  @NonNull
  public final MediumTextView tvWeekTimeValue;

  /**
   * Private; its sixteen parameters after rootView map one to one onto the public fields, and
   * inflate supplies them already null-checked.
   */
  private DialogAnchorCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull BoldTextView tvClose,
      @NonNull RegularTextView tvId, @NonNull MediumTextView tvIncome,
      @NonNull MediumTextView tvIncomeValue, @NonNull MediumTextView tvName,
      @NonNull RegularTextView tvPassword, @NonNull MediumTextView tvTime,
      @NonNull MediumTextView tvTimeValue, @NonNull MediumTextView tvTotalTime,
      @NonNull MediumTextView tvTotalTimeValue, @NonNull MediumTextView tvWatcherValue,
      @NonNull MediumTextView tvWeekDayTime, @NonNull MediumTextView tvWeekDayValue,
      @NonNull MediumTextView tvWeekTime, @NonNull MediumTextView tvWeekTimeValue) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvClose = tvClose;
    this.tvId = tvId;
    this.tvIncome = tvIncome;
    this.tvIncomeValue = tvIncomeValue;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimeValue = tvTotalTimeValue;
    this.tvWatcherValue = tvWatcherValue;
    this.tvWeekDayTime = tvWeekDayTime;
    this.tvWeekDayValue = tvWeekDayValue;
    this.tvWeekTime = tvWeekTime;
    this.tvWeekTimeValue = tvWeekTimeValue;
  }

  /**
   * Returns the top of the tree, the only view here not reachable through a public field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes no parent, so the returned root has no parent-derived layout params until the caller
   * attaches it.
   */
  @NonNull
  public static DialogAnchorCloseBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_anchor_close, null, false);
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // A break from any check below skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.ivAvatar;
      // The avatar lookup is typed CircleImageView, so a plain ImageView under this id would throw
      // ClassCastException here rather than the missing-view message.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvClose;
      BoldTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvId;
      RegularTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      MediumTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIncomeValue;
      MediumTextView tvIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      RegularTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MediumTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      MediumTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      MediumTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeValue;
      MediumTextView tvTotalTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeValue == null) {
        break missingId;
      }

      id = R.id.tvWatcher;
      MediumTextView tvWatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvWatcher == null) {
        break missingId;
      }

      id = R.id.tvWatcherValue;
      MediumTextView tvWatcherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWatcherValue == null) {
        break missingId;
      }

      id = R.id.tvWeekDayTime;
      MediumTextView tvWeekDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayTime == null) {
        break missingId;
      }

      id = R.id.tvWeekDayValue;
      MediumTextView tvWeekDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayValue == null) {
        break missingId;
      }

      id = R.id.tvWeekTime;
      MediumTextView tvWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTime == null) {
        break missingId;
      }

      id = R.id.tvWeekTimeValue;
      MediumTextView tvWeekTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTimeValue == null) {
        break missingId;
      }

      // The sixteen child references and the cast root go to the constructor in its parameter
      // order. Many share the MediumTextView type, so swapping two such as tvWeekTime and
      // tvWeekTimeValue would still compile but bind each field to the other view.
      return new DialogAnchorCloseBinding((ConstraintLayout) rootView, ivAvatar, tvClose, tvId,
          tvIncome, tvIncomeValue, tvName, tvPassword, tvTime, tvTimeValue, tvTotalTime,
          tvTotalTimeValue, tvWatcherValue, tvWeekDayTime, tvWeekDayValue, tvWeekTime,
          tvWeekTimeValue);
    }
    // Example: if the layout lacks tvName, the checks from ivAvatar through tvIncomeValue pass, id
    // is R.id.tvName at the break, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
