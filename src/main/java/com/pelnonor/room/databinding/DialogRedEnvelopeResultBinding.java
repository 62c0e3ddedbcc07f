/*
 * Inflates the dialog_red_envelope_result layout with no parent and wraps it in an object that
 * holds typed references to its views. inflate looks up eight child ids one after another inside a
 * labeled block. The first lookup that returns null breaks out of the block, and the id variable,
 * still holding that id, becomes the resource name in the thrown NullPointerException. The private
 * constructor runs only when every lookup succeeds, so an instance always has all seven public
 * fields non-null. getRoot returns the inflated top-level view.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRedEnvelopeResultBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor for the inflated top view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final BoldTextView coin;

  @NonNull
  public final MediumTextView congratulation;

  @NonNull
  public final MediumTextView fromUser;

  @NonNull
  public final BoldTextView receive;

  @NonNull
  public final MediumTextView receiveDetail;

  @NonNull
  public final MediumTextView toSendGift;

  /**
   * Private so that instances come only from inflate, after every required view has been found.
   */
  private DialogRedEnvelopeResultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircleImageView avatar, @NonNull BoldTextView coin,
      @NonNull MediumTextView congratulation, @NonNull MediumTextView fromUser,
      @NonNull BoldTextView receive, @NonNull MediumTextView receiveDetail,
      @NonNull MediumTextView toSendGift) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.coin = coin;
    this.congratulation = congratulation;
    this.fromUser = fromUser;
    this.receive = receive;
    this.receiveDetail = receiveDetail;
    this.toSendGift = toSendGift;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRedEnvelopeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the XML root's layout_ attributes are not turned into
    // LayoutParams here; the caller attaches the returned root itself.
    View view = inflater.inflate(R.layout.dialog_red_envelope_result, null, false);
    // Set before each lookup so that, on a break, it holds the id that failed. For example, if
    // ivAvatar and ivBg are found but tvCoin is absent, id is R.id.tvCoin when control reaches the
    // throw.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView avatar = ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break missingId;
      }

      // ivBg is not stored in a field, but it must still exist: removing it from the layout makes
      // inflate throw.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(view, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      BoldTextView coin = ViewBindings.findChildViewById(view, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.tvCongratulation;
      MediumTextView congratulation = ViewBindings.findChildViewById(view, id);
      if (congratulation == null) {
        break missingId;
      }

      id = R.id.tvFromUser;
      MediumTextView fromUser = ViewBindings.findChildViewById(view, id);
      if (fromUser == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      BoldTextView receive = ViewBindings.findChildViewById(view, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.tvReceiveDetail;
      MediumTextView receiveDetail = ViewBindings.findChildViewById(view, id);
      if (receiveDetail == null) {
        break missingId;
      }

      id = R.id.tvToSendGift;
      MediumTextView toSendGift = ViewBindings.findChildViewById(view, id);
      if (toSendGift == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here, after all lookups have passed.
      return new DialogRedEnvelopeResultBinding((ConstraintLayout) view, avatar, coin,
          congratulation, fromUser, receive, receiveDetail, toSendGift);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its
    // package:type/name form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
