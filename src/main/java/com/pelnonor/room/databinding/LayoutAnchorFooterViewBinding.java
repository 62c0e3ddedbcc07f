/*
 * Binds the anchor's footer bar: it inflates the footer layout, checks eleven child views in a
 * fixed order, and keeps every one of them as a public final field beside the root
 * ConstraintLayout. The one-argument inflate passes a null parent and false to the three-argument
 * form. If any lookup fails, inflate throws a NullPointerException naming the first absent id, so
 * removing or renaming one of these ids in the layout breaks inflation at runtime rather than at
 * build.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnonor.room.R;

public final class LayoutAnchorFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivClearJifen;

  /**
   * This view has a Material ShapeableImageView type, so the layout element with id ivDot must be
   * that class or a subclass, or the assignment in inflate fails with a cast error.
   */
  @NonNull
  public final ShapeableImageView ivDot;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLianMai;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivPK;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * The constructor is private, so inflate is the only way to get a binding, and each view passed
   * here has already passed its null check there.
   */
  private LayoutAnchorFooterViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChat,
      @NonNull ImageView ivClearJifen, @NonNull ShapeableImageView ivDot,
      @NonNull ImageView ivGame, @NonNull ImageView ivGift, @NonNull ImageView ivLianMai,
      @NonNull ImageView ivMore, @NonNull ImageView ivMute, @NonNull ImageView ivNotice,
      @NonNull ImageView ivPK, @NonNull ImageView ivSwitchCamera) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivClearJifen = ivClearJifen;
    this.ivDot = ivDot;
    this.ivGame = ivGame;
    this.ivGift = ivGift;
    this.ivLianMai = ivLianMai;
    this.ivMore = ivMore;
    this.ivMute = ivMute;
    this.ivNotice = ivNotice;
    this.ivPK = ivPK;
    this.ivSwitchCamera = ivSwitchCamera;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnchorFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until something else
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnchorFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params that
    // match the parent's type. Whether to attach is decided in the next step.
    View rootView = inflater.inflate(R.layout.layout_anchor_footer_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws. The add happens before the
    // child checks, so a later missing-view exception still leaves the root inside the parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivClearJifen;
      ImageView ivClearJifen = ViewBindings.findChildViewById(rootView, id);
      if (ivClearJifen == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivLianMai;
      ImageView ivLianMai = ViewBindings.findChildViewById(rootView, id);
      if (ivLianMai == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ivPK;
      ImageView ivPK = ViewBindings.findChildViewById(rootView, id);
      if (ivPK == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. Because ten of them are plain
      // ImageView, swapping two would still compile and bind the wrong views.
      return new LayoutAnchorFooterViewBinding((ConstraintLayout) rootView, ivChat, ivClearJifen,
          ivDot, ivGame, ivGift, ivLianMai, ivMore, ivMute, ivNotice, ivPK, ivSwitchCamera);
    }
    // For example, if only ivMute is missing, the eight earlier checks pass and the message names
    // ivMute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
