/*
 * Binds the viewer-side footer bar: it inflates its layout, checks seven child views in a fixed
 * order, and keeps all of them as public final fields beside the root ConstraintLayout. Six are
 * image views and one is a text view. The one-argument inflate passes a null parent and false to
 * the three-argument form. A missing id stops inflation with a NullPointerException that names the
 * first absent view, so all seven ids must stay in the layout.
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

public final class LayoutUserFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLianMai;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivShare;

  /**
   * This is the only text view in the binding. It must be a TextView or a subclass in the layout
   * for the assignment in inflate to succeed.
   */
  @NonNull
  public final TextView tvNum;

  /**
   * The constructor is private, so inflate alone creates bindings, and it does so only after all
   * seven views are found.
   */
  private LayoutUserFooterViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChat,
      @NonNull ImageView ivGame, @NonNull ImageView ivGift, @NonNull ImageView ivLianMai,
      @NonNull ImageView ivMessage, @NonNull ImageView ivShare, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivGame = ivGame;
    this.ivGift = ivGift;
    this.ivLianMai = ivLianMai;
    this.ivMessage = ivMessage;
    this.ivShare = ivShare;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until the view is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate matching layout params. The attach itself is done by
    // hand below.
    View rootView = inflater.inflate(R.layout.layout_user_footer_view, parent, false);
    // A true flag requires a non-null parent for addView. The view is added before the checks, so
    // it remains attached if a later lookup throws.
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

      // The six ImageView arguments share one type, so their order must match the constructor's. A
      // swap would compile and bind the wrong icons.
      return new LayoutUserFooterViewBinding((ConstraintLayout) rootView, ivChat, ivGame, ivGift,
          ivLianMai, ivMessage, ivShare, tvNum);
    }
    // For example, if ivChat through ivLianMai exist but ivMessage does not, id still holds
    // R.id.ivMessage here, and that view is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
