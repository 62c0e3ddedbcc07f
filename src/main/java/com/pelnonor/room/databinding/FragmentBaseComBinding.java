/*
 * Inflates fragment_base_com and exposes 26 of its views as public final fields, so fragment code
 * reaches each widget by name with its concrete type. The constructor is private, so inflate is
 * the only way in. inflate runs 25 id lookups in a fixed sequence and jumps out of the labeled
 * block to a single throw as soon as one comes back null. When all of them succeed, every field is
 * filled once and never reassigned, so a binding holds either the full set of views or none at
 * all. getRoot and contentLayout both refer to the inflated root.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;
import com.pelnonor.room.audio.widget.AudioContainGiftView;
import com.pelnonor.room.danmu.DanMuView;
import com.pelnonor.room.gift.control.SvgDanDaoView;
import com.pelnonor.room.gift.control.XSvgPlayer;
import com.pelnonor.room.dorrino.DorriNoView;
import com.pelnonor.room.hongbao.RedEnvelopeBroadcastView;
import com.pelnonor.room.hongbao.RedEnvelopeView;
import com.pelnonor.room.piaotiao.HongbaoPiaoTiaoView;
import com.pelnonor.room.piaotiao.WaftView;
import com.pelnonor.room.pk.PKLayoutView;
import com.pelnonor.room.widget.BannerView;
import com.pelnonor.room.widget.ChatRecyclerView;
import com.pelnonor.room.widget.LikeLayout;
import com.pelnonor.room.widget.RecommendBannerView;
import com.pelnonor.room.widget.RoomWishGiftBannerView;

/**
 * Instances exist only after every required view has been found. No field of this class is ever
 * null.
 */
public final class FragmentBaseComBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioContainGiftView audioAllGiftView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final RoomWishGiftBannerView bannerWishGift;

  /**
   * contentLayout is not looked up by id. inflate assigns it the root view itself, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The three DorriNoView fields come from three distinct ids. Each one is a separate instance.
   */
  @NonNull
  public final DorriNoView danDaoView;

  @NonNull
  public final DorriNoView danDaoView2;

  @NonNull
  public final DorriNoView danDaoView3;

  @NonNull
  public final DanMuView danMuView;

  @NonNull
  public final FrameLayout footerFl;

  @NonNull
  public final FrameLayout headFl;

  @NonNull
  public final HongbaoPiaoTiaoView hongbaoPiaotiao;

  @NonNull
  public final ImageView ivBenefit;

  @NonNull
  public final RedEnvelopeBroadcastView ivRedEnvelopeBroadcastView;

  @NonNull
  public final RedEnvelopeView ivRedEnvelopeView;

  /**
   * This field holds the stub itself. Once ViewStub.inflate runs, the stub removes itself from the
   * hierarchy, so the inflated content must be reached through the view returned by that call, not
   * through this field.
   */
  @NonNull
  public final ViewStub joinRoomViewStub;

  @NonNull
  public final LikeLayout likeLayout;

  @NonNull
  public final PKLayoutView pkLayoutView;

  @NonNull
  public final RecommendBannerView playBannerView;

  /**
   * rv is looked up as ChatRecyclerView while rvAudio stays a plain RecyclerView. If the view
   * class under either id changes, the declared type here must change with it.
   */
  @NonNull
  public final ChatRecyclerView rv;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final SvgDanDaoView svgDanDaoView;

  @NonNull
  public final RecommendBannerView videoPlayBannerView;

  @NonNull
  public final WaftView waftView;

  @NonNull
  public final WaftView waftView2;

  /**
   * Two XSvgPlayer instances with separate ids. Callers pick between them by field name alone,
   * since their types are identical.
   */
  @NonNull
  public final XSvgPlayer xJoinSvgaPlayer;

  @NonNull
  public final XSvgPlayer xSvgaPlayer;

  /**
   * Parameter order must match the argument list in inflate. Several neighbours share a type
   * (three DorriNoView, two RecommendBannerView, two WaftView, two XSvgPlayer), so a swap still
   * compiles.
   */
  private FragmentBaseComBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioContainGiftView audioAllGiftView, @NonNull BannerView bannerView,
      @NonNull RoomWishGiftBannerView bannerWishGift, @NonNull ConstraintLayout contentLayout,
      @NonNull DorriNoView danDaoView, @NonNull DorriNoView danDaoView2,
      @NonNull DorriNoView danDaoView3, @NonNull DanMuView danMuView,
      @NonNull FrameLayout footerFl, @NonNull FrameLayout headFl,
      @NonNull HongbaoPiaoTiaoView hongbaoPiaotiao, @NonNull ImageView ivBenefit,
      @NonNull RedEnvelopeBroadcastView ivRedEnvelopeBroadcastView,
      @NonNull RedEnvelopeView ivRedEnvelopeView, @NonNull ViewStub joinRoomViewStub,
      @NonNull LikeLayout likeLayout, @NonNull PKLayoutView pkLayoutView,
      @NonNull RecommendBannerView playBannerView, @NonNull ChatRecyclerView rv,
      @NonNull RecyclerView rvAudio, @NonNull SvgDanDaoView svgDanDaoView,
      @NonNull RecommendBannerView videoPlayBannerView, @NonNull WaftView waftView,
      @NonNull WaftView waftView2, @NonNull XSvgPlayer xJoinSvgaPlayer,
      @NonNull XSvgPlayer xSvgaPlayer) {
    this.rootView = rootView;
    this.audioAllGiftView = audioAllGiftView;
    this.bannerView = bannerView;
    this.bannerWishGift = bannerWishGift;
    this.contentLayout = contentLayout;
    this.danDaoView = danDaoView;
    this.danDaoView2 = danDaoView2;
    this.danDaoView3 = danDaoView3;
    this.danMuView = danMuView;
    this.footerFl = footerFl;
    this.headFl = headFl;
    this.hongbaoPiaotiao = hongbaoPiaotiao;
    this.ivBenefit = ivBenefit;
    this.ivRedEnvelopeBroadcastView = ivRedEnvelopeBroadcastView;
    this.ivRedEnvelopeView = ivRedEnvelopeView;
    this.joinRoomViewStub = joinRoomViewStub;
    this.likeLayout = likeLayout;
    this.pkLayoutView = pkLayoutView;
    this.playBannerView = playBannerView;
    this.rv = rv;
    this.rvAudio = rvAudio;
    this.svgDanDaoView = svgDanDaoView;
    this.videoPlayBannerView = videoPlayBannerView;
    this.waftView = waftView;
    this.waftView2 = waftView2;
    this.xJoinSvgaPlayer = xJoinSvgaPlayer;
    this.xSvgaPlayer = xSvgaPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that contentLayout holds.
    return rootView;
  }

  @NonNull
  public static FragmentBaseComBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout root unattached. The fragment is
    // expected to attach it, for example by returning it from onCreateView.
    View view = inflater.inflate(R.layout.fragment_base_com, null, false);
    // The lookups run in alphabetical id order. With several ids missing, only the first in this
    // sequence is reported; for example, lacking both bannerView and rv, the message names
    // bannerView.
    int id = R.id.audioAllGiftView;
    missingId: {
      AudioContainGiftView audioAllGiftView = ViewBindings.findChildViewById(view, id);
      if (audioAllGiftView == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(view, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerWishGift;
      RoomWishGiftBannerView bannerWishGift = ViewBindings.findChildViewById(view, id);
      if (bannerWishGift == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by a direct
      // cast. This step cannot fail by null, which is why it has no check.
      ConstraintLayout contentLayout = (ConstraintLayout) view;

      id = R.id.danDaoView;
      DorriNoView danDaoView = ViewBindings.findChildViewById(view, id);
      if (danDaoView == null) {
        break missingId;
      }

      id = R.id.danDaoView2;
      DorriNoView danDaoView2 = ViewBindings.findChildViewById(view, id);
      if (danDaoView2 == null) {
        break missingId;
      }

      id = R.id.danDaoView3;
      DorriNoView danDaoView3 = ViewBindings.findChildViewById(view, id);
      if (danDaoView3 == null) {
        break missingId;
      }

      id = R.id.danMuView;
      DanMuView danMuView = ViewBindings.findChildViewById(view, id);
      if (danMuView == null) {
        break missingId;
      }

      id = R.id.footerFl;
      FrameLayout footerFl = ViewBindings.findChildViewById(view, id);
      if (footerFl == null) {
        break missingId;
      }

      id = R.id.headFl;
      FrameLayout headFl = ViewBindings.findChildViewById(view, id);
      if (headFl == null) {
        break missingId;
      }

      id = R.id.hongbaoPiaotiao;
      HongbaoPiaoTiaoView hongbaoPiaotiao = ViewBindings.findChildViewById(view, id);
      if (hongbaoPiaotiao == null) {
        break missingId;
      }

      id = R.id.ivBenefit;
      ImageView ivBenefit = ViewBindings.findChildViewById(view, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.ivRedEnvelopeBroadcastView;
      RedEnvelopeBroadcastView ivRedEnvelopeBroadcastView = ViewBindings.findChildViewById(view, id);
      if (ivRedEnvelopeBroadcastView == null) {
        break missingId;
      }

      id = R.id.ivRedEnvelopeView;
      RedEnvelopeView ivRedEnvelopeView = ViewBindings.findChildViewById(view, id);
      if (ivRedEnvelopeView == null) {
        break missingId;
      }

      // The stub is found like any other view, so this must run before anything inflates the stub.
      // After that, its id no longer resolves in the tree.
      id = R.id.joinRoomViewStub;
      ViewStub joinRoomViewStub = ViewBindings.findChildViewById(view, id);
      if (joinRoomViewStub == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LikeLayout likeLayout = ViewBindings.findChildViewById(view, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.pkLayoutView;
      PKLayoutView pkLayoutView = ViewBindings.findChildViewById(view, id);
      if (pkLayoutView == null) {
        break missingId;
      }

      id = R.id.playBannerView;
      RecommendBannerView playBannerView = ViewBindings.findChildViewById(view, id);
      if (playBannerView == null) {
        break missingId;
      }

      id = R.id.rv;
      ChatRecyclerView rv = ViewBindings.findChildViewById(view, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      RecyclerView rvAudio = ViewBindings.findChildViewById(view, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.svgDanDaoView;
      SvgDanDaoView svgDanDaoView = ViewBindings.findChildViewById(view, id);
      if (svgDanDaoView == null) {
        break missingId;
      }

      id = R.id.videoPlayBannerView;
      RecommendBannerView videoPlayBannerView = ViewBindings.findChildViewById(view, id);
      if (videoPlayBannerView == null) {
        break missingId;
      }

      id = R.id.waftView;
      WaftView waftView = ViewBindings.findChildViewById(view, id);
      if (waftView == null) {
        break missingId;
      }

      id = R.id.waftView2;
      WaftView waftView2 = ViewBindings.findChildViewById(view, id);
      if (waftView2 == null) {
        break missingId;
      }

      id = R.id.xJoinSvgaPlayer;
      XSvgPlayer xJoinSvgaPlayer = ViewBindings.findChildViewById(view, id);
      if (xJoinSvgaPlayer == null) {
        break missingId;
      }

      id = R.id.xSvgaPlayer;
      XSvgPlayer xSvgaPlayer = ViewBindings.findChildViewById(view, id);
      if (xSvgaPlayer == null) {
        break missingId;
      }

      // Arguments line up one to one with the constructor parameters. The root is passed twice: as
      // rootView and again through contentLayout.
      return new FragmentBaseComBinding((ConstraintLayout) view, audioAllGiftView, bannerView,
          bannerWishGift, contentLayout, danDaoView, danDaoView2, danDaoView3, danMuView, footerFl,
          headFl, hongbaoPiaotiao, ivBenefit, ivRedEnvelopeBroadcastView, ivRedEnvelopeView,
          joinRoomViewStub, likeLayout, pkLayoutView, playBannerView, rv, rvAudio, svgDanDaoView,
          videoPlayBannerView, waftView, waftView2, xJoinSvgaPlayer, xSvgaPlayer);
    }
    // id holds whichever of the 25 lookups broke out. getResourceName gives its full name for the
    // crash message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
