/*
 * Inflates dialog_audio_notice_user, requires tvNotice, tvSure and tvTitle beneath the root, and
 * returns a binding that exposes the root with the notice and sure text views. If a child is
 * absent, the first one in that order is named in the NullPointerException thrown instead.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class DialogAudioNoticeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Backed by the tvNotice id; sureTextView below is backed by tvSure.
   */
  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final TextView sureTextView;

  private DialogAudioNoticeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeTextView, @NonNull TextView sureTextView) {
    this.rootView = rootView;
    this.noticeTextView = noticeTextView;
    this.sureTextView = sureTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioNoticeUserBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_audio_notice_user, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The title is checked only for presence and is not passed to the constructor, so removing
      // it from the layout breaks inflate.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAudioNoticeUserBinding((ConstraintLayout) rootView, tvNotice, tvSure);
    }
    // Only reached by a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
