/*
 * Inflates fragment_rich_level under a ConstraintLayout root and exposes the avatar, progress bar
 * and five text views. inflate walks seventeen child ids in a fixed sequence inside a labelled
 * block. The first absent id breaks out and is reported by resource name in a
 * NullPointerException; only a complete pass reaches the private constructor. Ten checked views
 * (the cl, flEnd and flStart layouts, iv1 to iv4, tv, tv2 and tvRichLevel) must exist but get no
 * field.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRichLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MediumTextView endText;

  /**
   * Filled from tvGetExp. Despite the get prefix, this is a field, not an accessor.
   */
  @NonNull
  public final MediumTextView getExpText;

  @NonNull
  public final TextView levelText;

  /**
   * Typed RegularTextView, while the sibling text fields are MediumTextView or plain TextView. The
   * lookup assigns to these exact types, so retyping a view in the layout means changing the
   * field, the constructor parameter and the local together.
   */
  @NonNull
  public final RegularTextView needToExpText;

  @NonNull
  public final MediumTextView startText;

  private FragmentRichLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ProgressBar progressBar,
      @NonNull MediumTextView endText, @NonNull MediumTextView getExpText,
      @NonNull TextView levelText, @NonNull RegularTextView needToExpText,
      @NonNull MediumTextView startText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.progressBar = progressBar;
    this.endText = endText;
    this.getExpText = getExpText;
    this.levelText = levelText;
    this.needToExpText = needToExpText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRichLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached until the caller attaches getRoot().
    View rootView = inflater.inflate(R.layout.fragment_rich_level, null, false);
    // Required child views are checked in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.flEnd;
      FrameLayout flEnd = ViewBindings.findChildViewById(rootView, id);
      if (flEnd == null) {
        break missingId;
      }

      id = R.id.flStart;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      // iv1 through iv4 are required for inflation but never stored, so callers can reach them
      // only through getRoot().
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv;
      BoldTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      MediumTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      MediumTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvGetExp;
      MediumTextView tvGetExp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetExp == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNeedToExp;
      RegularTextView tvNeedToExp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToExp == null) {
        break missingId;
      }

      // tvRichLevel is required but not kept. The field levelText maps to tvLevel, not to this
      // view.
      id = R.id.tvRichLevel;
      MediumTextView tvRichLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRichLevel == null) {
        break missingId;
      }

      id = R.id.tvStart;
      MediumTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two same-typed MediumTextView
      // arguments, such as tvEnd and tvStart, would still compile but would wire the wrong views
      // to the fields.
      return new FragmentRichLevelBinding((ConstraintLayout) rootView, ivAvatar, progressBar, tvEnd,
          tvGetExp, tvLevel, tvNeedToExp, tvStart);
    }
    // For example, with iv1 and iv2 present but iv3 absent, the block breaks with id set to
    // R.id.iv3. No later view is looked up, and the message ends in id/iv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
