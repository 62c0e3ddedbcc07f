/*
 * Inflates dialog_invited_by_anchor_mic, checks six child ids in turn and keeps four of them: the
 * avatar, the llAgree container, the name text and the reject text. tv2 and tvAgree must exist but
 * are not stored. A lookup that returns null stops inflation at that id, and inflate throws with
 * its resource name. Otherwise the binding wraps the ConstraintLayout root.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorImageView;
import com.pelnonor.room.R;

public final class DialogInvitedByAnchorMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelnonorImageView avatar;

  @NonNull
  public final FrameLayout agreeLayout;

  @NonNull
  public final BoldTextView nameText;

  @NonNull
  public final MediumTextView rejectText;

  private DialogInvitedByAnchorMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelnonorImageView avatar, @NonNull FrameLayout agreeLayout,
      @NonNull BoldTextView nameText, @NonNull MediumTextView rejectText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.agreeLayout = agreeLayout;
    this.nameText = nameText;
    this.rejectText = rejectText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitedByAnchorMicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is unattached, and the caller
    // must place it.
    View rootView = inflater.inflate(R.layout.dialog_invited_by_anchor_mic, null, false);
    int id;
    missingId: {
      // Expected here as PelnonorImageView, while dialog_house_go_live binds the same id as
      // CircleImageView. Each layout must declare the class its own binding casts to.
      id = R.id.ivAvatar;
      PelnonorImageView avatar = (PelnonorImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.llAgree;
      // The layout must declare a FrameLayout or a subclass of it for llAgree, or this cast throws
      // ClassCastException.
      FrameLayout agreeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      // tv2 and tvAgree are fetched only to require them. Neither is passed to the constructor.
      id = R.id.tv2;
      MediumTextView tv2 = (MediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      BoldTextView tvAgree = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView nameText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvReject;
      MediumTextView rejectText = (MediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      return new DialogInvitedByAnchorMicBinding((ConstraintLayout) rootView, avatar, agreeLayout,
          nameText, rejectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
