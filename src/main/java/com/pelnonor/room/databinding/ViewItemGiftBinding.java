package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelnonor.room.R;

/** Binding for view_item_gift. */
public final class ViewItemGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivComboBg;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivPrizeBg;

  @NonNull
  public final ImageView ivPrizeFrame;

  @NonNull
  public final ConstraintLayout layoutGift;

  @NonNull
  public final FrameLayout layoutPrize;

  @NonNull
  public final FrameLayout layoutPrizeContent;

  @NonNull
  public final LinearLayout llComboNum;

  @NonNull
  public final LinearLayout llMultipleNum;

  @NonNull
  public final SVGAImageView svgaCombo;

  @NonNull
  public final SVGAImageView svgaEffect;

  @NonNull
  public final SVGAImageView svgaHeadSpecial;

  @NonNull
  public final TextView tvComboNum;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSenderName;

  private ViewItemGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivComboBg, @NonNull ImageView ivGiftIcon, @NonNull ImageView ivPrizeBg, @NonNull ImageView ivPrizeFrame, @NonNull ConstraintLayout layoutGift, @NonNull FrameLayout layoutPrize, @NonNull FrameLayout layoutPrizeContent, @NonNull LinearLayout llComboNum, @NonNull LinearLayout llMultipleNum, @NonNull SVGAImageView svgaCombo, @NonNull SVGAImageView svgaEffect, @NonNull SVGAImageView svgaHeadSpecial, @NonNull TextView tvComboNum, @NonNull TextView tvReceiverName, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivComboBg = ivComboBg;
    this.ivGiftIcon = ivGiftIcon;
    this.ivPrizeBg = ivPrizeBg;
    this.ivPrizeFrame = ivPrizeFrame;
    this.layoutGift = layoutGift;
    this.layoutPrize = layoutPrize;
    this.layoutPrizeContent = layoutPrizeContent;
    this.llComboNum = llComboNum;
    this.llMultipleNum = llMultipleNum;
    this.svgaCombo = svgaCombo;
    this.svgaEffect = svgaEffect;
    this.svgaHeadSpecial = svgaHeadSpecial;
    this.tvComboNum = tvComboNum;
    this.tvReceiverName = tvReceiverName;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.view_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ViewItemGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivComboBg;
      ImageView ivComboBg = ViewBindings.findChildViewById(rootView, id);
      if (ivComboBg == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivPrizeBg;
      ImageView ivPrizeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeBg == null) {
        break missingId;
      }

      id = R.id.ivPrizeFrame;
      ImageView ivPrizeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeFrame == null) {
        break missingId;
      }

      id = R.id.layoutGift;
      ConstraintLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layoutPrize;
      FrameLayout layoutPrize = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrize == null) {
        break missingId;
      }

      id = R.id.layoutPrizeContent;
      FrameLayout layoutPrizeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeContent == null) {
        break missingId;
      }

      id = R.id.llComboNum;
      LinearLayout llComboNum = ViewBindings.findChildViewById(rootView, id);
      if (llComboNum == null) {
        break missingId;
      }

      id = R.id.llMultipleNum;
      LinearLayout llMultipleNum = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleNum == null) {
        break missingId;
      }

      id = R.id.svgaCombo;
      SVGAImageView svgaCombo = ViewBindings.findChildViewById(rootView, id);
      if (svgaCombo == null) {
        break missingId;
      }

      id = R.id.svgaEffect;
      SVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      id = R.id.svgaHeadSpecial;
      SVGAImageView svgaHeadSpecial = ViewBindings.findChildViewById(rootView, id);
      if (svgaHeadSpecial == null) {
        break missingId;
      }

      id = R.id.tvComboNum;
      TextView tvComboNum = ViewBindings.findChildViewById(rootView, id);
      if (tvComboNum == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      return new ViewItemGiftBinding((FrameLayout) rootView, ivAvatar, ivComboBg, ivGiftIcon, ivPrizeBg, ivPrizeFrame, layoutGift, layoutPrize, layoutPrizeContent, llComboNum, llMultipleNum, svgaCombo, svgaEffect, svgaHeadSpecial, tvComboNum, tvReceiverName, tvSenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
