/*
 * Inflates dialog_footer_more and checks clMessage, ivMessage, ivShare and tvNum beneath the root
 * in that order. The binding keeps the root, the two images and the number text; clMessage must be
 * present but has no field. A missing child raises a NullPointerException that names it instead of
 * returning a binding.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class DialogFooterMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final ImageView shareImageView;

  /**
   * Filled from tvNum; messageImageView and shareImageView come from ivMessage and ivShare.
   */
  @NonNull
  public final TextView numTextView;

  /**
   * Both image parameters share a type, so passing ivShare and ivMessage swapped would still
   * compile and bind them to the wrong fields.
   */
  private DialogFooterMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messageImageView, @NonNull ImageView shareImageView,
      @NonNull TextView numTextView) {
    this.rootView = rootView;
    this.messageImageView = messageImageView;
    this.shareImageView = shareImageView;
    this.numTextView = numTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFooterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_footer_more, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.clMessage;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      // clMessage only gates success: its absence makes inflate throw, and it is not passed to the
      // constructor.
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new DialogFooterMoreBinding((ConstraintLayout) rootView, ivMessage, ivShare, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
