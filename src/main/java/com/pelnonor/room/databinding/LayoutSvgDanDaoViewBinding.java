/*
 * Binds the dan-dao SVG layout: it inflates the layout, requires three child views, and keeps the
 * avatar and the marquee text view as fields. The root ConstraintLayout is stored twice, as the
 * private root and as the public contentLayout. The image view iv must be present for inflate to
 * succeed, but it is not kept.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSvgDanDaoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot() returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The type is a plain TextView, so any scrolling marquee behaviour has to come from the layout
   * or from callers.
   */
  @NonNull
  public final TextView marqueeTextView;

  private LayoutSvgDanDaoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CircleImageView ivAvatar,
      @NonNull TextView marqueeTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAvatar = ivAvatar;
    this.marqueeTextView = marqueeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvgDanDaoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvgDanDaoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is decided by the flag that follows.
    View rootView = inflater.inflate(R.layout.layout_svg_dan_dao_view, parent, false);
    // If this is true, the parent must be non-null. Attaching happens before the checks, so an
    // exception below still leaves the view in the parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of another type fails here before any
      // missing-view message could be built.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The iv view is checked only for its presence. It is not handed to the constructor, so the
      // binding gives no access to it.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.marqueeTextView;
      TextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      // The root layout doubles as the content layout.
      return new LayoutSvgDanDaoViewBinding(contentLayout, contentLayout, ivAvatar,
          marqueeTextView);
    }
    // The lookup order is iv, ivAvatar, marqueeTextView, and the message names the first one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
