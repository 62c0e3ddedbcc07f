/*
 * Inflates the activity_anchor_room layout and holds typed references to its child views, so
 * callers need no id lookups of their own. inflate is the only way to get an instance. It inflates
 * the layout with no parent and finds each required child by id in a fixed order. It then either
 * passes them all to the private constructor or throws at the first lookup that fails. Every
 * public field is final and non-null, and getRoot returns the unattached ConstraintLayout at the
 * top of the tree.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.room.R;
import com.pelnonor.room.lianmai.LianMaiView;

public final class ActivityAnchorRoomBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed ConstraintLayout because inflate casts the
   * inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPassword;

  @NonNull
  public final ConstraintLayout clPrepare;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftChange;

  @NonNull
  public final ImageView ivPrepareCamera;

  @NonNull
  public final ImageView ivPrepareClose;

  @NonNull
  public final ImageView ivRightChange;

  /**
   * Holds the custom LianMaiView class itself, so its own methods are reachable without a cast, as
   * with the RtlViewPager field below.
   */
  @NonNull
  public final LianMaiView lianMaiView;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llChangeBg;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final FrameLayout peerFl;

  @NonNull
  public final BoldTextView tvAudio;

  @NonNull
  public final BoldTextView tvStartLive;

  @NonNull
  public final BoldTextView tvVideo;

  @NonNull
  public final TextView tvWishGift;

  @NonNull
  public final View viewAudio;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final View viewVideo;

  /**
   * Private so that instances come only from inflate, which has already null-checked every
   * argument; each reference is copied into its matching final field.
   */
  private ActivityAnchorRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPassword, @NonNull ConstraintLayout clPrepare,
      @NonNull FrameLayout flLocal, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeftChange, @NonNull ImageView ivPrepareCamera,
      @NonNull ImageView ivPrepareClose, @NonNull ImageView ivRightChange,
      @NonNull LianMaiView lianMaiView, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llChangeBg, @NonNull LinearLayout llVideo,
      @NonNull FrameLayout peerFl, @NonNull BoldTextView tvAudio,
      @NonNull BoldTextView tvStartLive, @NonNull BoldTextView tvVideo,
      @NonNull TextView tvWishGift, @NonNull View viewAudio, @NonNull RtlViewPager viewPager,
      @NonNull View viewVideo) {
    this.rootView = rootView;
    this.cbPassword = cbPassword;
    this.clPrepare = clPrepare;
    this.flLocal = flLocal;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivLeftChange = ivLeftChange;
    this.ivPrepareCamera = ivPrepareCamera;
    this.ivPrepareClose = ivPrepareClose;
    this.ivRightChange = ivRightChange;
    this.lianMaiView = lianMaiView;
    this.llAudio = llAudio;
    this.llChangeBg = llChangeBg;
    this.llVideo = llVideo;
    this.peerFl = peerFl;
    this.tvAudio = tvAudio;
    this.tvStartLive = tvStartLive;
    this.tvVideo = tvVideo;
    this.tvWishGift = tvWishGift;
    this.viewAudio = viewAudio;
    this.viewPager = viewPager;
    this.viewVideo = viewVideo;
  }

  /**
   * Returns the same root instance on every call; it is the top of the inflated tree and stays
   * unattached until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException instead of returning null when a required id is absent, so callers
   * never see a partly filled binding.
   */
  @NonNull
  public static ActivityAnchorRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root view unattached, with no
    // layout params taken from a container.
    View rootView = inflater.inflate(R.layout.activity_anchor_room, null, false);
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // Each failed check breaks out of this labeled block, and the return at its end is the only
    // other exit, so reaching the code after the block always means a view was missing.
    missingId: {
      id = R.id.cbPassword;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result is cast to the declared type at assignment, so a view of another class under this
      // id fails with ClassCastException, not a null.
      CheckBox cbPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword == null) {
        break missingId;
      }

      id = R.id.clPrepare;
      ConstraintLayout clPrepare = ViewBindings.findChildViewById(rootView, id);
      if (clPrepare == null) {
        break missingId;
      }

      id = R.id.flLocal;
      FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeftChange;
      ImageView ivLeftChange = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftChange == null) {
        break missingId;
      }

      id = R.id.ivPrepareCamera;
      ImageView ivPrepareCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPrepareCamera == null) {
        break missingId;
      }

      id = R.id.ivPrepareClose;
      ImageView ivPrepareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPrepareClose == null) {
        break missingId;
      }

      id = R.id.ivRightChange;
      ImageView ivRightChange = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChange == null) {
        break missingId;
      }

      id = R.id.ivStopLive;
      ImageView ivStopLive = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLive == null) {
        break missingId;
      }

      id = R.id.lianMaiView;
      LianMaiView lianMaiView = ViewBindings.findChildViewById(rootView, id);
      if (lianMaiView == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.llChangeBg;
      LinearLayout llChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (llChangeBg == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.peerFl;
      FrameLayout peerFl = ViewBindings.findChildViewById(rootView, id);
      if (peerFl == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      BoldTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvStartLive;
      BoldTextView tvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLive == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      BoldTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvWishGift;
      TextView tvWishGift = ViewBindings.findChildViewById(rootView, id);
      if (tvWishGift == null) {
        break missingId;
      }

      id = R.id.viewAudio;
      View viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      View viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null, and the root cast throws
      // ClassCastException unless the layout's outermost element is a ConstraintLayout. Java
      // matches these arguments to the constructor by type alone, so swapping two ImageViews such
      // as ivLeftChange and ivRightChange would compile and cross the fields.
      return new ActivityAnchorRoomBinding((ConstraintLayout) rootView, cbPassword, clPrepare,
          flLocal, ivBg, ivClose, ivLeftChange, ivPrepareCamera, ivPrepareClose, ivRightChange,
          lianMaiView, llAudio, llChangeBg, llVideo, peerFl, tvAudio, tvStartLive, tvVideo,
          tvWishGift, viewAudio, viewPager, viewVideo);
    }
    // id still holds the last value set before the break; if llVideo is absent, the lookups
    // through llChangeBg succeed, id is R.id.llVideo, and getResourceName yields a name ending in
    // id/llVideo.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended to the fixed prefix, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
