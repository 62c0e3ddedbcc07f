/*
 * Inflates dialog_house_go_live and exposes its avatar and go-live text as typed fields. inflate
 * also requires tv_close_title and tv_hint to be present with the expected types, but keeps
 * neither. The binding is built only after all four lookups succeed; otherwise the first absent id
 * is reported in the thrown exception.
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
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogHouseGoLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final BoldTextView goLiveText;

  private DialogHouseGoLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull BoldTextView goLiveText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goLiveText = goLiveText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseGoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_house_go_live, null, false);
    int id;
    missingId: {
      // Here ivAvatar must be a CircleImageView, while dialog_invited_by_anchor_mic binds the same
      // id as PelnonorImageView.
      id = R.id.ivAvatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_close_title;
      // Checked only for presence and type. A missing tv_close_title aborts inflation even though
      // no field exposes it.
      BoldTextView tvCloseTitle = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_live;
      BoldTextView goLiveText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (goLiveText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      // Because of the cast, a tv_hint whose class is not a MediumTextView throws
      // ClassCastException instead of the missing-view error.
      MediumTextView tvHint = (MediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new DialogHouseGoLiveBinding((ConstraintLayout) rootView, avatar, goLiveText);
    }
    // If tv_go_live is the first absent id, the message ends with its resource name, for example
    // package:id/tv_go_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
