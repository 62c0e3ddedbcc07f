/*
 * Inflates dialog_store_detail and returns typed references to its icon, two SVGA animation views
 * and three text views, all held under a ConstraintLayout root. The static inflate method is the
 * only way to build an instance, because the constructor is private. inflate looks up every
 * required child by id, leaves the labelled block at the first absent one and throws; otherwise it
 * passes the found views to the constructor. Two container views must be present, but no field
 * keeps them. The caller attaches getRoot() itself, since no parent is given at inflation.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.user.R;

public final class DialogStoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SVGAImageView svgAvatar;

  @NonNull
  public final SVGAImageView svgContent;

  /**
   * Filled from the layout view tvBuy. Field names differ from the layout ids: svg_avatar becomes
   * svgAvatar, tv_coin becomes coinText and tv_name becomes nameText.
   */
  @NonNull
  public final MediumTextView buyText;

  @NonNull
  public final MediumTextView coinText;

  @NonNull
  public final MediumTextView nameText;

  private DialogStoreDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull SVGAImageView svgAvatar, @NonNull SVGAImageView svgContent,
      @NonNull MediumTextView buyText, @NonNull MediumTextView coinText,
      @NonNull MediumTextView nameText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.svgAvatar = svgAvatar;
    this.svgContent = svgContent;
    this.buyText = buyText;
    this.coinText = coinText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the call returns the layout's own root, detached.
    // The return below casts that root to ConstraintLayout, so a layout with a different root type
    // throws ClassCastException there.
    View rootView = inflater.inflate(R.layout.dialog_store_detail, null, false);
    // Required child views are checked in order; the first missing one is reported.
    int id;
    missingId: {
      // cl_bottom and clIcon only gate construction. If either is absent, inflation fails, yet
      // neither view reaches the constructor.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clIcon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.svg_avatar;
      SVGAImageView svgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgAvatar == null) {
        break missingId;
      }

      id = R.id.svg_content;
      SVGAImageView svgContent = ViewBindings.findChildViewById(rootView, id);
      if (svgContent == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      MediumTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      MediumTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogStoreDetailBinding((ConstraintLayout) rootView, ivIcon, svgAvatar,
          svgContent, tvBuy, tvCoin, tvName);
    }
    // Reached only through a break, so id holds the first absent view. For example, with
    // svg_content absent, id is R.id.svg_content and the message ends with that resource's name,
    // id/svg_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
