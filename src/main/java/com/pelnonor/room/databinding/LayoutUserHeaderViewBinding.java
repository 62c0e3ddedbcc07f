/*
 * Builds a typed view holder over the user header layout: inflate loads the layout, looks up each
 * required child by id and passes the found views to the private constructor. The first lookup
 * that returns null ends the search, and a NullPointerException is thrown that names the missing
 * id. Four looked-up views only have to be present; the binding does not keep them. rootView and
 * clContainer are the same object, the layout's root cast to ConstraintLayout, so the layout must
 * have a ConstraintLayout at its root.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutUserHeaderViewBinding implements ViewBinding {
  /**
   * Holds the same object as clContainer, so getRoot() and clContainer refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a different view from the root-backed
   * clContainer.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SVGAImageView svgAvatar;

  @NonNull
  public final RegularTextView tvAnnouncement;

  @NonNull
  public final MediumTextView tvFollow;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final RegularTextView tvId;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final MediumTextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final RegularTextView tvTime;

  /**
   * Arguments are matched by position, and tvRoomId comes before tvHouse here, unlike the field
   * order; swapping two TextView arguments would still compile but would bind the wrong views.
   */
  private LayoutUserHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clContainer,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivFans, @NonNull ImageView ivReport,
      @NonNull RecyclerView rvUser, @NonNull SVGAImageView svgAvatar,
      @NonNull RegularTextView tvAnnouncement, @NonNull MediumTextView tvFollow,
      @NonNull TextView tvHot, @NonNull RegularTextView tvId, @NonNull TextView tvIncome,
      @NonNull MediumTextView tvName, @NonNull TextView tvNum, @NonNull TextView tvRoomId, @NonNull TextView tvHouse,
      @NonNull RegularTextView tvTime) {
    this.rootView = rootView;
    this.cl = cl;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.ivFans = ivFans;
    this.ivReport = ivReport;
    this.rvUser = rvUser;
    this.svgAvatar = svgAvatar;
    this.tvAnnouncement = tvAnnouncement;
    this.tvFollow = tvFollow;
    this.tvHot = tvHot;
    this.tvId = tvId;
    this.tvIncome = tvIncome;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRoomId = tvRoomId;
    this.tvHouse = tvHouse;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is not attached to anything and the inflater has no parent
    // to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand, because LayoutInflater
    // returns the parent rather than the layout root when attachToRoot is true; attachToParent
    // true with a null parent fails at addView.
    View rootView = inflater.inflate(R.layout.layout_user_header_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed;
    // success returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // clAvatar, clHot, clIncome and, further down, ll are checked for presence only and are not
      // passed to the constructor.
      id = R.id.clAvatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.clHot;
      LinearLayout clHot = ViewBindings.findChildViewById(rootView, id);
      if (clHot == null) {
        break missingId;
      }

      id = R.id.clIncome;
      LinearLayout clIncome = ViewBindings.findChildViewById(rootView, id);
      if (clIncome == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id check applies to it; a layout with a
      // different root type throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFans;
      ImageView ivFans = ViewBindings.findChildViewById(rootView, id);
      if (ivFans == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.svgAvatar;
      SVGAImageView svgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgAvatar == null) {
        break missingId;
      }

      id = R.id.tvAnnouncement;
      RegularTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      MediumTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvId;
      RegularTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvHouse;
      TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view, so no field of the binding is null.
      return new LayoutUserHeaderViewBinding((ConstraintLayout) rootView, cl, clContainer, ivAvatar,
          ivFans, ivReport, rvUser, svgAvatar, tvAnnouncement, tvFollow, tvHot, tvId, tvIncome,
          tvName, tvNum, tvRoomId, tvHouse, tvTime);
    }
    // getResourceName gives the full resource name; for example, if tvNum were absent, id would
    // still hold R.id.tvNum and the message would end with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
