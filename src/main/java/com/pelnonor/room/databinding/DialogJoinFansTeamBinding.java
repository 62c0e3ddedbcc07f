/*
 * Inflates dialog_join_fans_team and binds seven of its views plus the ConstraintLayout root.
 * inflate looks up twelve ids in order. cl, ivBg, tvBubble, tvMedal and tvMemberRights are
 * required but then dropped. The first null lookup breaks out of the labelled block and becomes an
 * exception naming that id, so a binding exists only when all twelve are present.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogJoinFansTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final LinearLayout joinLayout;

  @NonNull
  public final TextView fanClubText;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  private DialogJoinFansTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView questionIcon,
      @NonNull LinearLayout joinLayout, @NonNull TextView fanClubText,
      @NonNull BoldTextView titleText, @NonNull View leftView, @NonNull View rightView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.questionIcon = questionIcon;
    this.joinLayout = joinLayout;
    this.fanClubText = fanClubText;
    this.titleText = titleText;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinFansTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached, and attaching it
    // is left to the caller.
    View rootView = inflater.inflate(R.layout.dialog_join_fans_team, null, false);
    int id;
    missingId: {
      // findChildViewById searches below the root, so cl must be a nested view. It must exist, but
      // only the root is stored.
      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // ivBg is required here as in dialog_level_up, but unlike there it is not exposed as a
      // field.
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView questionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.llJoin;
      LinearLayout joinLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      // tvBubble, tvMedal and tvMemberRights are presence checks only. Removing any of them from
      // the layout makes inflate throw even though no field refers to them.
      id = R.id.tvBubble;
      TextView tvBubble = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvFanClub;
      TextView fanClubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fanClubText == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      TextView tvMedal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tvMemberRights;
      BoldTextView tvMemberRights = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRights == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView titleText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      // viewLeft and viewRight are taken as plain View, so no cast can fail for them; only their
      // absence aborts inflation.
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The root cast comes last, and it, rather than a
      // lookup, fails if the root is not a ConstraintLayout.
      return new DialogJoinFansTeamBinding((ConstraintLayout) rootView, avatar, questionIcon,
          joinLayout, fanClubText, titleText, leftView, rightView);
    }
    // If viewRight alone is missing, every earlier lookup succeeds and the message names
    // viewRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
