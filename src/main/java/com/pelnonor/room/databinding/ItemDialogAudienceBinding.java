/*
 * Inflates item_dialog_audience and verifies eleven children in a fixed order before wrapping the
 * ConstraintLayout root: a nested layout, an avatar, several ImageViews, an SVGA view, and level,
 * name and text fields. The first absent ID ends the sequence and becomes the message of a
 * NullPointerException. The binding keeps only the root, so these checks are the class's whole
 * contract: inflate either returns a binding whose layout has every listed child, or it throws.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDialogAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDialogAudienceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created detached and its XML layout params are not
    // resolved against a container.
    View rootView = inflater.inflate(R.layout.item_dialog_audience, null, false);
    int id;
    missingId: {
      // clAvatar is checked first, so if it and later views are all absent, only clAvatar is
      // reported.
      id = R.id.clAvatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBenefit;
      ImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.ivCup;
      ImageView ivCup = ViewBindings.findChildViewById(rootView, id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.svgAvatar;
      SVGAImageView svgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgAvatar == null) {
        break missingId;
      }

      // tvAgent must be an ImageView, because the local's declared type decides the cast and any
      // other view class with this ID throws ClassCastException here.
      id = R.id.tvAgent;
      ImageView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tvContribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      PelnonorLevelView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      return new ItemDialogAudienceBinding((ConstraintLayout) rootView);
    }
    // Example: with every view present except tvOfficial, id holds R.id.tvOfficial here and the
    // message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
