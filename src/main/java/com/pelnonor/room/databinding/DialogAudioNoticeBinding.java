/*
 * Inflates the dialog_audio_notice layout, checks that etNotice, tvCancel, tvSure and tvTitle all
 * exist in that order, and wraps the root together with the edit field and the two text views. A
 * missing child stops the checks and raises a NullPointerException that names it. The title is
 * required but not kept.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class DialogAudioNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids: cancelTextView is tvCancel, noticeEditText is etNotice
   * and sureTextView is tvSure.
   */
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final EditText noticeEditText;

  @NonNull
  public final TextView sureTextView;

  /**
   * The constructor takes cancel before notice, which is not the order in which inflate looks them
   * up, so the arguments at the call site must follow this signature.
   */
  private DialogAudioNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull EditText noticeEditText,
      @NonNull TextView sureTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.noticeEditText = noticeEditText;
    this.sureTextView = sureTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_audio_notice, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.etNotice;
      EditText etNotice = ViewBindings.findChildViewById(rootView, id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle has to be present for inflate to return, yet no field holds it.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAudioNoticeBinding((ConstraintLayout) rootView, tvCancel, etNotice, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
