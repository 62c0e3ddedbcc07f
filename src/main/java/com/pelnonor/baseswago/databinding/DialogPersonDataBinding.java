/*
 * Binds the personal-info layout dialog_person_data, holding 26 of its child views in public final
 * fields plus the private ConstraintLayout root. inflate looks up 29 IDs in one fixed sequence and
 * builds the binding only when every lookup succeeds; clAvatar, llFans and llFollow are required
 * but not kept. Several fields are named differently from their IDs, for example avatar comes from
 * ivAvatar and followIcon from ivFollow, so the lookups in inflate give the true mapping. The
 * constructor only stores each reference, so the views stay owned by the root's hierarchy.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.cusview.LiangView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorHostBigLevelView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.baseswago.cusview.PelnonorUserBigLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息
 */
public final class DialogPersonDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from R.id.ivAvatar; the fields from badge to vip likewise drop the iv prefix of their
   * IDs.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final ImageView cup;

  /**
   * Comes from R.id.ivFollow, not tvFollow; the follow field below holds the text view with that
   * ID.
   */
  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView onLive;

  @NonNull
  public final ImageView roomAdmin;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final ImageView vip;

  /**
   * chatLayout maps to R.id.llChat and toFollowLayout to R.id.llToFollow; llFans and llFollow are
   * checked in inflate but have no field.
   */
  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout toFollowLayout;

  /**
   * Filled from R.id.svgAvatar, an SVGAImageView from the svgaplayer library.
   */
  @NonNull
  public final SVGAImageView avatarSvga;

  /**
   * Filled from R.id.pelnonorHostBigLevelView; userBigLevelView likewise comes from
   * R.id.pelnonorUserBigLevelView.
   */
  @NonNull
  public final PelnonorHostBigLevelView hostBigLevelView;

  @NonNull
  public final PelnonorUserBigLevelView userBigLevelView;

  /**
   * Filled from R.id.tvAccount, although the view there is a LiangView rather than a TextView.
   */
  @NonNull
  public final LiangView account;

  /**
   * Filled from R.id.tvAgent and declared as an ImageView despite the tv prefix of its ID.
   */
  @NonNull
  public final ImageView agent;

  @NonNull
  public final TextView at;

  @NonNull
  public final MediumTextView fansNum;

  @NonNull
  public final MediumTextView follow;

  @NonNull
  public final MediumTextView followNum;

  /**
   * Filled from R.id.tvLevelView; the tv prefix of the ID does not mean a text view.
   */
  @NonNull
  public final PelnonorLevelView levelView;

  @NonNull
  public final MediumTextView name;

  @NonNull
  public final TextView official;

  /**
   * Filled from R.id.container, the only ID here without a prefix, and the last one checked in
   * inflate.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Parameters are positional, and badge through vip are ten ImageView parameters in a row.
   * Swapping two of them in the call from inflate would still compile but would bind the wrong
   * views, so that call must keep this order.
   */
  private DialogPersonDataBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView avatar,
      @NonNull ImageView badge, @NonNull ImageView crown, @NonNull ImageView cup,
      @NonNull ImageView followIcon, @NonNull ImageView gift, @NonNull ImageView more,
      @NonNull ImageView onLive, @NonNull ImageView roomAdmin, @NonNull ImageView sex,
      @NonNull ImageView vip, @NonNull LinearLayout chatLayout,
      @NonNull LinearLayout toFollowLayout, @NonNull SVGAImageView avatarSvga,
      @NonNull PelnonorHostBigLevelView hostBigLevelView,
      @NonNull PelnonorUserBigLevelView userBigLevelView, @NonNull LiangView account,
      @NonNull ImageView agent, @NonNull TextView at, @NonNull MediumTextView fansNum,
      @NonNull MediumTextView follow, @NonNull MediumTextView followNum,
      @NonNull PelnonorLevelView levelView, @NonNull MediumTextView name,
      @NonNull TextView official, @NonNull FrameLayout container) {
    // Assignments store references only, so changes made through a field show directly in the
    // root's view tree.
    this.root = root;
    this.avatar = avatar;
    this.badge = badge;
    this.crown = crown;
    this.cup = cup;
    this.followIcon = followIcon;
    this.gift = gift;
    this.more = more;
    this.onLive = onLive;
    this.roomAdmin = roomAdmin;
    this.sex = sex;
    this.vip = vip;
    this.chatLayout = chatLayout;
    this.toFollowLayout = toFollowLayout;
    this.avatarSvga = avatarSvga;
    this.hostBigLevelView = hostBigLevelView;
    this.userBigLevelView = userBigLevelView;
    this.account = account;
    this.agent = agent;
    this.at = at;
    this.fansNum = fansNum;
    this.follow = follow;
    this.followNum = followNum;
    this.levelView = levelView;
    this.name = name;
    this.official = official;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attachToRoot leave the root detached, so the caller must add
    // getRoot to its own window or container.
    View rootView = inflater.inflate(R.layout.dialog_person_data, null, false);
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      // clAvatar is looked up first, so if it is absent the exception names it even when later
      // views are also missing.
      id = R.id.clAvatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.ivCup;
      ImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.ivOnLive;
      ImageView onLive = ViewBindings.findChildViewById(rootView, id);
      if (onLive == null) {
        break missingId;
      }

      id = R.id.ivRoomAdmin;
      ImageView roomAdmin = ViewBindings.findChildViewById(rootView, id);
      if (roomAdmin == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      // llFans and llFollow must both exist, yet neither is passed to the constructor.
      id = R.id.llFans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llToFollow;
      LinearLayout toFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (toFollowLayout == null) {
        break missingId;
      }

      id = R.id.svgAvatar;
      SVGAImageView avatarSvga = ViewBindings.findChildViewById(rootView, id);
      if (avatarSvga == null) {
        break missingId;
      }

      id = R.id.pelnonorHostBigLevelView;
      PelnonorHostBigLevelView hostBigLevelView = ViewBindings.findChildViewById(rootView, id);
      if (hostBigLevelView == null) {
        break missingId;
      }

      id = R.id.pelnonorUserBigLevelView;
      PelnonorUserBigLevelView userBigLevelView = ViewBindings.findChildViewById(rootView, id);
      if (userBigLevelView == null) {
        break missingId;
      }

      // Each lookup declares the type its field expects, and findChildViewById casts without
      // checking. A view of another class under this ID therefore fails with ClassCastException at
      // the assignment, not at the null test.
      id = R.id.tvAccount;
      LiangView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.tvAgent;
      ImageView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.tvAt;
      TextView at = ViewBindings.findChildViewById(rootView, id);
      if (at == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      MediumTextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      MediumTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tvFollowNum;
      MediumTextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.tvLevelView;
      PelnonorLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView official = ViewBindings.findChildViewById(rootView, id);
      if (official == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reaching this return proves all 29 lookups succeeded, which is what lets every field carry
      // @NonNull.
      return new DialogPersonDataBinding((ConstraintLayout) rootView, avatar, badge, crown, cup,
          followIcon, gift, more, onLive, roomAdmin, sex, vip, chatLayout, toFollowLayout,
          avatarSvga, hostBigLevelView, userBigLevelView, account, agent, at, fansNum, follow,
          followNum, levelView, name, official, container);
    }
    // id holds the first of the 29 IDs that failed. For example, if only tvOfficial is absent, the
    // name ends in id/tvOfficial.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
