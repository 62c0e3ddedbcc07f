/*
 * Inflates dialog_anchor_fans_team under a ConstraintLayout root and exposes tvFanClub, viewLeft
 * and viewRight as fields. inflate checks twelve ids in order, and each must exist; a missing one
 * makes it throw NullPointerException with that id's resource name. Of the views found, the
 * binding keeps three, and the rest of the tree is reachable through getRoot.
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

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.PelnonorImageView;
import com.pelnonor.room.R;

public final class DialogAnchorFansTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFanClub;

  /**
   * viewLeft and viewRight are plain Views, so any View subclass under those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private DialogAnchorFansTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFanClub, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.tvFanClub = tvFanClub;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Static factory; the parent is null and attachToRoot is false, so the caller decides where the
   * returned root goes.
   */
  @NonNull
  public static DialogAnchorFansTeamBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_anchor_fans_team, null, false);
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.ivAnchorAvatar;
      // The result is cast to PelnonorImageView, so an element of another class under
      // ivAnchorAvatar fails with ClassCastException rather than the missing-view message.
      PelnonorImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.llUser;
      // llUser is looked up as ConstraintLayout, so the element with this id must be a
      // ConstraintLayout or a subclass of it.
      ConstraintLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvFanClub;
      TextView tvFanClub = ViewBindings.findChildViewById(rootView, id);
      if (tvFanClub == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tvMemberRights;
      BoldTextView tvMemberRights = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRights == null) {
        break missingId;
      }

      id = R.id.tvMyIntimacy;
      TextView tvMyIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIntimacy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout, and the three views follow the constructor
      // order; viewLeft and viewRight are both View, so swapping them would still compile.
      return new DialogAnchorFansTeamBinding((ConstraintLayout) rootView, tvFanClub, viewLeft,
          viewRight);
    }
    // If tvMedal is missing, for instance, the six lookups before it succeed, id is R.id.tvMedal,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
