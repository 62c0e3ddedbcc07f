/*
 * Inflates dialog_gift and binds thirteen of its descendants to typed fields, plus the
 * ConstraintLayout root. inflate probes each required id in a fixed order inside a labelled block.
 * The first lookup that yields null breaks out with id still set to that view, and the code after
 * the block turns that id into an exception. The constructor runs only when every lookup succeeds,
 * so a returned binding never holds a null field.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;
import com.pelnonor.room.gift.ComboView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComboView combo;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView audioUserList;

  @NonNull
  public final PelnonorLevelView userLevelView;

  @NonNull
  public final TextView allExpText;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView giftExpText;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final TextView toSendText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Private, so the only way to get a binding is through inflate, which checks every argument for
   * null first.
   */
  private DialogGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ComboView combo,
      @NonNull MagicIndicator magicIndicator, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView audioUserList, @NonNull PelnonorLevelView userLevelView,
      @NonNull TextView allExpText,
      @NonNull TextView coinsText, @NonNull TextView expText, @NonNull TextView giftExpText,
      @NonNull TextView senderText, @NonNull TextView toSendText, @NonNull View dividerView,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.combo = combo;
    this.magicIndicator = magicIndicator;
    this.progressBar = progressBar;
    this.audioUserList = audioUserList;
    this.userLevelView = userLevelView;
    this.allExpText = allExpText;
    this.coinsText = coinsText;
    this.expText = expText;
    this.giftExpText = giftExpText;
    this.senderText = senderText;
    this.toSendText = toSendText;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout root detached, so the caller
    // decides where it is attached.
    View rootView = inflater.inflate(R.layout.dialog_gift, null, false);
    // id is declared outside the block so that its last assigned value survives the break and
    // identifies the view that was missing.
    int id;
    missingId: {
      // clLevel is only required to exist. A missing one aborts inflation, but the view is not
      // stored in any field.
      id = R.id.clLevel;
      ConstraintLayout clLevel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.combo;
      ComboView combo = (ComboView) ViewBindings.findChildViewById(rootView, id);
      if (combo == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookups run in this order, so if both rvAudioUser and tvExp are missing, the error names
      // rvAudioUser and tvExp is never checked.
      id = R.id.rvAudioUser;
      RecyclerView audioUserList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (audioUserList == null) {
        break missingId;
      }

      // The same id is bound as PelnonorUserBigLevelView in dialog_level_up; the expected type comes
      // from each layout, not from the id.
      id = R.id.pelnonorUserLevelView;
      PelnonorLevelView userLevelView = (PelnonorLevelView) ViewBindings.findChildViewById(rootView, id);
      if (userLevelView == null) {
        break missingId;
      }

      id = R.id.tvAllExp;
      TextView allExpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allExpText == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView coinsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.tvExp;
      TextView expText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.tvGiftExp;
      TextView giftExpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftExpText == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView senderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (senderText == null) {
        break missingId;
      }

      id = R.id.tvToSend;
      TextView toSendText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toSendText == null) {
        break missingId;
      }

      // R.id.view is bound as a plain View, so a view of any type with this id passes without a
      // cast.
      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child lookup. A layout whose root is not a
      // ConstraintLayout therefore throws ClassCastException here, not the missing-view error.
      return new DialogGiftBinding((ConstraintLayout) rootView, combo, magicIndicator, progressBar,
          audioUserList, userLevelView, allExpText, coinsText, expText, giftExpText, senderText,
          toSendText, dividerView, viewPager);
    }
    // getResourceName yields a name like package:id/tvCoins. If tvCoins is the first absent view,
    // the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
