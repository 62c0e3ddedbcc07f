/*
 * Inflates dialog_user_fans_team and binds nine of its views: two CircleImageView avatars, a
 * question image, text views for the club, intimacy value and title, a PelnonorFansClubLevelView,
 * and two plain Views. inflate looks up sixteen child ids in a fixed order inside a labeled block.
 * The first lookup that returns null breaks to the throw, with id still set to that lookup's id.
 * The other seven ids, including cl and llUser, are only checked for presence and then dropped, so
 * the layout must still contain each of them. The top view is cast to ConstraintLayout only after
 * all sixteen checks pass.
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
import com.pelnonor.baseswago.cusview.PelnonorFansClubLevelView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogUserFansTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from ivAvatar. userAvatar comes from ivUserAvatar, so the two CircleImageView fields
   * differ only by the id they were found under.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView question;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView fanClub;

  @NonNull
  public final PelnonorFansClubLevelView fansLevel;

  @NonNull
  public final TextView myIntimacyValue;

  @NonNull
  public final BoldTextView title;

  /**
   * viewLeft and viewRight are typed as View, so any widget with those ids satisfies the lookup.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Ten parameters, several of the same type. A misordered call still compiles, so keep it in step
   * with the field list.
   */
  private DialogUserFansTeamBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircleImageView avatar, @NonNull ImageView question,
      @NonNull CircleImageView userAvatar, @NonNull TextView fanClub,
      @NonNull PelnonorFansClubLevelView fansLevel, @NonNull TextView myIntimacyValue,
      @NonNull BoldTextView title, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.question = question;
    this.userAvatar = userAvatar;
    this.fanClub = fanClub;
    this.fansLevel = fansLevel;
    this.myIntimacyValue = myIntimacyValue;
    this.title = title;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUserFansTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // findChildViewById searches the views below the inflated root, so the lookups also reach ids
    // nested inside containers such as cl or llUser.
    View view = inflater.inflate(R.layout.dialog_user_fans_team, null, false);
    int id;
    missingId: {
      // cl is checked first, so a layout without it fails with cl named, even if later ids are
      // also absent.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(view, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView avatar = ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(view, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView question = ViewBindings.findChildViewById(view, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(view, id);
      if (userAvatar == null) {
        break missingId;
      }

      // llUser must be a ConstraintLayout in the layout; it is checked and then dropped.
      id = R.id.llUser;
      ConstraintLayout llUser = ViewBindings.findChildViewById(view, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      TextView tvBubble = ViewBindings.findChildViewById(view, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvFanClub;
      TextView fanClub = ViewBindings.findChildViewById(view, id);
      if (fanClub == null) {
        break missingId;
      }

      id = R.id.tvFansLevel;
      // The generic lookup casts on assignment, so the view with this id must be a
      // PelnonorFansClubLevelView.
      PelnonorFansClubLevelView fansLevel = ViewBindings.findChildViewById(view, id);
      if (fansLevel == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      TextView tvMedal = ViewBindings.findChildViewById(view, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tvMemberRights;
      BoldTextView tvMemberRights = ViewBindings.findChildViewById(view, id);
      if (tvMemberRights == null) {
        break missingId;
      }

      id = R.id.tvMyIntimacy;
      TextView tvMyIntimacy = ViewBindings.findChildViewById(view, id);
      if (tvMyIntimacy == null) {
        break missingId;
      }

      // tvMyIntimacy above is checked and dropped, while tvMyIntimacyValue is stored as
      // myIntimacyValue.
      id = R.id.tvMyIntimacyValue;
      TextView myIntimacyValue = ViewBindings.findChildViewById(view, id);
      if (myIntimacyValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(view, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(view, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast comes after all sixteen lookups, so a root of the wrong type fails with
      // ClassCastException only when every child was found.
      return new DialogUserFansTeamBinding((ConstraintLayout) view, avatar, question, userAvatar,
          fanClub, fansLevel, myIntimacyValue, title, viewLeft, viewRight);
    }
    // Reached only through a break. getResourceName resolves the last assigned id, for example
    // R.id.tvMedal when every earlier check passed and tvMedal was missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
