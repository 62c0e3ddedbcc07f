/*
 * Binds the PK view: it inflates its layout, checks twenty child ids in a fixed order, and exposes
 * eighteen of them as public final fields along with the root ConstraintLayout. The children
 * include containers for time and peer sections, RecyclerViews for both sides, SVGA animation
 * views, and text views of the project's own Regular and Medium classes. Two ids, ivPk and
 * tvPunishTitle, must exist for inflation to succeed, but the binding keeps no reference to them.
 * The first id that cannot be found is reported in a NullPointerException.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class LayoutPkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPKTime;

  @NonNull
  public final ConstraintLayout clPeer;

  @NonNull
  public final ConstraintLayout clPunishTime;

  /**
   * This view is a CircleImageView from the hdodenhof library, so the layout element with this id
   * must be of that class.
   */
  @NonNull
  public final CircleImageView ivPeerAvatar;

  @NonNull
  public final ImageView ivPeerPKResult;

  @NonNull
  public final ImageView ivSelfPKResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPeer;

  @NonNull
  public final RecyclerView rvSelf;

  /**
   * Both SVGA fields must be SVGAImageView in the layout. Playing animations in them is left to
   * callers.
   */
  @NonNull
  public final SVGAImageView svgPKResult;

  @NonNull
  public final SVGAImageView svgProgress;

  @NonNull
  public final TextView tvPeer;

  /**
   * The project's own RegularTextView and MediumTextView types are required for these ids, and any
   * other class fails the assignment in inflate.
   */
  @NonNull
  public final RegularTextView tvPeerId;

  @NonNull
  public final MediumTextView tvPeerName;

  @NonNull
  public final MediumTextView tvPkTime;

  @NonNull
  public final MediumTextView tvPunishTime;

  @NonNull
  public final TextView tvSelf;

  /**
   * This field is bound to the layout id view, not to an id called view2, so a search for
   * R.id.view2 will not find it.
   */
  @NonNull
  public final View view2;

  /**
   * The constructor is private, so the only way to build a binding is through inflate, after every
   * argument has been found.
   */
  private LayoutPkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPKTime, @NonNull ConstraintLayout clPeer,
      @NonNull ConstraintLayout clPunishTime, @NonNull CircleImageView ivPeerAvatar,
      @NonNull ImageView ivPeerPKResult, @NonNull ImageView ivSelfPKResult,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPeer, @NonNull RecyclerView rvSelf,
      @NonNull SVGAImageView svgPKResult, @NonNull SVGAImageView svgProgress,
      @NonNull TextView tvPeer, @NonNull RegularTextView tvPeerId,
      @NonNull MediumTextView tvPeerName, @NonNull MediumTextView tvPkTime,
      @NonNull MediumTextView tvPunishTime, @NonNull TextView tvSelf, @NonNull View view2) {
    this.rootView = rootView;
    this.clPKTime = clPKTime;
    this.clPeer = clPeer;
    this.clPunishTime = clPunishTime;
    this.ivPeerAvatar = ivPeerAvatar;
    this.ivPeerPKResult = ivPeerPKResult;
    this.ivSelfPKResult = ivSelfPKResult;
    this.progressBar = progressBar;
    this.rvPeer = rvPeer;
    this.rvSelf = rvSelf;
    this.svgPKResult = svgPKResult;
    this.svgProgress = svgProgress;
    this.tvPeer = tvPeer;
    this.tvPeerId = tvPeerId;
    this.tvPeerName = tvPeerName;
    this.tvPkTime = tvPkTime;
    this.tvPunishTime = tvPunishTime;
    this.tvSelf = tvSelf;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are left for whoever
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout params are generated. Attaching is done by
    // hand just below.
    View rootView = inflater.inflate(R.layout.layout_pk_view, parent, false);
    // When attachToParent is true the parent must be non-null. The view is added before the
    // lookups, so it stays in the parent if a later check throws.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.clPKTime;
      ConstraintLayout clPKTime = ViewBindings.findChildViewById(rootView, id);
      if (clPKTime == null) {
        break missingId;
      }

      id = R.id.clPeer;
      ConstraintLayout clPeer = ViewBindings.findChildViewById(rootView, id);
      if (clPeer == null) {
        break missingId;
      }

      id = R.id.clPunishTime;
      ConstraintLayout clPunishTime = ViewBindings.findChildViewById(rootView, id);
      if (clPunishTime == null) {
        break missingId;
      }

      id = R.id.ivPeerAvatar;
      CircleImageView ivPeerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPeerAvatar == null) {
        break missingId;
      }

      id = R.id.ivPeerPKResult;
      ImageView ivPeerPKResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPeerPKResult == null) {
        break missingId;
      }

      // This view is checked only for its presence. The constructor has no slot for it, so callers
      // cannot reach it through this binding.
      id = R.id.ivPk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.ivSelfPKResult;
      ImageView ivSelfPKResult = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPKResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPeer;
      RecyclerView rvPeer = ViewBindings.findChildViewById(rootView, id);
      if (rvPeer == null) {
        break missingId;
      }

      id = R.id.rvSelf;
      RecyclerView rvSelf = ViewBindings.findChildViewById(rootView, id);
      if (rvSelf == null) {
        break missingId;
      }

      id = R.id.svgPKResult;
      SVGAImageView svgPKResult = ViewBindings.findChildViewById(rootView, id);
      if (svgPKResult == null) {
        break missingId;
      }

      id = R.id.svgProgress;
      SVGAImageView svgProgress = ViewBindings.findChildViewById(rootView, id);
      if (svgProgress == null) {
        break missingId;
      }

      id = R.id.tvPeer;
      TextView tvPeer = ViewBindings.findChildViewById(rootView, id);
      if (tvPeer == null) {
        break missingId;
      }

      id = R.id.tvPeerId;
      RegularTextView tvPeerId = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerId == null) {
        break missingId;
      }

      id = R.id.tvPeerName;
      MediumTextView tvPeerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerName == null) {
        break missingId;
      }

      id = R.id.tvPkTime;
      MediumTextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = R.id.tvPunishTime;
      MediumTextView tvPunishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishTime == null) {
        break missingId;
      }

      // Like ivPk, tvPunishTitle must be present for inflate to return, but it is not passed on or
      // stored.
      id = R.id.tvPunishTitle;
      MediumTextView tvPunishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishTitle == null) {
        break missingId;
      }

      id = R.id.tvSelf;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      // The lookup uses R.id.view, and the result becomes the view2 field.
      id = R.id.view;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The constructor takes eighteen views in a fixed order, with ivPk and tvPunishTitle left
      // out. Several have the same type, so a misordered argument would compile and bind the wrong
      // view.
      return new LayoutPkViewBinding((ConstraintLayout) rootView, clPKTime, clPeer, clPunishTime,
          ivPeerAvatar, ivPeerPKResult, ivSelfPKResult, progressBar, rvPeer, rvSelf, svgPKResult,
          svgProgress, tvPeer, tvPeerId, tvPeerName, tvPkTime, tvPunishTime, tvSelf, view2);
    }
    // For example, if every id up to tvPeerName exists but tvPkTime does not, the exception names
    // tvPkTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
