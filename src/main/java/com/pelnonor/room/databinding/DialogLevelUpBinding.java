/*
 * Inflates dialog_level_up and binds every child view it looks up, along with its ConstraintLayout
 * root. Those children are the avatar, background, close button, large level view and two texts.
 * inflate checks them in a fixed order and stops at the first null, reporting that id. Unlike
 * several other bindings here, it keeps every view it checks.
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
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorUserBigLevelView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLevelUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final PelnonorUserBigLevelView userLevelView;

  @NonNull
  public final MediumTextView nameText;

  @NonNull
  public final BoldTextView upLevelText;

  private DialogLevelUpBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView background, @NonNull ImageView closeButton,
      @NonNull PelnonorUserBigLevelView userLevelView, @NonNull MediumTextView nameText,
      @NonNull BoldTextView upLevelText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.closeButton = closeButton;
    this.userLevelView = userLevelView;
    this.nameText = nameText;
    this.upLevelText = upLevelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // attach it.
    View rootView = inflater.inflate(R.layout.dialog_level_up, null, false);
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // ivAvatar must be a CircleImageView here, as in dialog_house_go_live and
      // dialog_join_fans_team, but not as in dialog_invited_by_anchor_mic.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      // ivBg is exposed as background here, while dialog_join_fans_team only checks that it
      // exists.
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // ivClose is bound as ImageView, so any ImageView subclass declared in the layout casts
      // without error.
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This id also appears in dialog_gift, but here it is expected as PelnonorUserBigLevelView. A
      // view of an unrelated type throws ClassCastException.
      id = R.id.pelnonorUserLevelView;
      PelnonorUserBigLevelView userLevelView =
          (PelnonorUserBigLevelView) ViewBindings.findChildViewById(rootView, id);
      if (userLevelView == null) {
        break missingId;
      }

      id = R.id.tvName;
      // tvName is a MediumTextView in this layout but a BoldTextView in
      // dialog_invited_by_anchor_mic. The cast follows this layout.
      MediumTextView nameText = (MediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvUpLevel;
      BoldTextView upLevelText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (upLevelText == null) {
        break missingId;
      }

      return new DialogLevelUpBinding((ConstraintLayout) rootView, avatar, background, closeButton,
          userLevelView, nameText, upLevelText);
    }
    // Lookups stop at the first null, so a layout missing both ivClose and tvUpLevel reports only
    // ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
