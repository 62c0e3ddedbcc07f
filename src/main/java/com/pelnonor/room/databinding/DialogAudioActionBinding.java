/*
 * Inflates dialog_audio_action and checks eighteen children: for each of six actions (down seat
 * mic, lock, mute mic, unmute mic, unlock, yaoQingShang mic) there is an icon, a container and a
 * label. Only the six LinearLayout containers are kept as fields, so they are the only children
 * reachable through the binding, while the icons and labels must exist but are not exposed. The
 * checks run icons first, then containers, then labels. The first absent view aborts inflate with
 * a NullPointerException that names it.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class DialogAudioActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the six public fields is a container found by an ll id, and the field names drop the
   * ll prefix, so llDownSeatMic becomes downSeatMicLayout.
   */
  @NonNull
  public final LinearLayout downSeatMicLayout;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final LinearLayout muteMicLayout;

  @NonNull
  public final LinearLayout unMuteMicLayout;

  @NonNull
  public final LinearLayout unlockLayout;

  @NonNull
  public final LinearLayout yaoQingShangMicLayout;

  /**
   * The arguments are positional and all LinearLayout, so swapping two of them when editing
   * inflate still compiles and wires the wrong container to a field.
   */
  private DialogAudioActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout downSeatMicLayout, @NonNull LinearLayout lockLayout,
      @NonNull LinearLayout muteMicLayout, @NonNull LinearLayout unMuteMicLayout,
      @NonNull LinearLayout unlockLayout, @NonNull LinearLayout yaoQingShangMicLayout) {
    this.rootView = rootView;
    this.downSeatMicLayout = downSeatMicLayout;
    this.lockLayout = lockLayout;
    this.muteMicLayout = muteMicLayout;
    this.unMuteMicLayout = unMuteMicLayout;
    this.unlockLayout = unlockLayout;
    this.yaoQingShangMicLayout = yaoQingShangMicLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioActionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached, and it means the inflater does not apply the
    // root's layout_ attributes.
    View rootView = inflater.inflate(R.layout.dialog_audio_action, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Icons are checked first, so if ivLock and llMuteMic were both absent, the exception would
      // name ivLock because it is reached earlier.
      id = R.id.ivDownSeatMic;
      ImageView ivDownSeatMic = ViewBindings.findChildViewById(rootView, id);
      if (ivDownSeatMic == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivMuteMic;
      ImageView ivMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteMic == null) {
        break missingId;
      }

      id = R.id.ivUnMuteMic;
      ImageView ivUnMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (ivUnMuteMic == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.ivYaoQingShangMic;
      ImageView ivYaoQingShangMic = ViewBindings.findChildViewById(rootView, id);
      if (ivYaoQingShangMic == null) {
        break missingId;
      }

      // Containers are the only views passed on to the constructor below.
      id = R.id.llDownSeatMic;
      LinearLayout downSeatMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (downSeatMicLayout == null) {
        break missingId;
      }

      id = R.id.llLock;
      LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.llMuteMic;
      LinearLayout muteMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (muteMicLayout == null) {
        break missingId;
      }

      id = R.id.llUnMuteMic;
      LinearLayout unMuteMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (unMuteMicLayout == null) {
        break missingId;
      }

      id = R.id.llUnlock;
      LinearLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.llYaoQingShangMic;
      LinearLayout yaoQingShangMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (yaoQingShangMicLayout == null) {
        break missingId;
      }

      // Labels close the check list; a TextView lookup fails with ClassCastException, rather than
      // the missing-id exception, if the view under that id is of another type.
      id = R.id.tvDownSeatMic;
      TextView tvDownSeatMic = ViewBindings.findChildViewById(rootView, id);
      if (tvDownSeatMic == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvMuteMic;
      TextView tvMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteMic == null) {
        break missingId;
      }

      id = R.id.tvUnMuteMic;
      TextView tvUnMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (tvUnMuteMic == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tvYaoQingShangMic;
      TextView tvYaoQingShangMic = ViewBindings.findChildViewById(rootView, id);
      if (tvYaoQingShangMic == null) {
        break missingId;
      }

      // The order here must match the constructor: downSeat, lock, mute, unmute, unlock,
      // yaoQingShang.
      return new DialogAudioActionBinding((ConstraintLayout) rootView, downSeatMicLayout, lockLayout,
          muteMicLayout, unMuteMicLayout, unlockLayout, yaoQingShangMicLayout);
    }
    // This line is reached only through a break, so id still holds the lookup that failed, and
    // getResourceName returns it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
