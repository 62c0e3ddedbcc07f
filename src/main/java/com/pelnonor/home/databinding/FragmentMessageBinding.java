/*
 * Inflates fragment_message and binds officialMsgLayout, conversationLayout, setReadIcon and three
 * text views. inflate checks eight ids in order: clOfficialMsg, conversation, iv_msg, ivSetRead,
 * title, tvContent, tvCount and tvTime. Any miss breaks out of the labeled block with id pointing
 * at it and ends in a NullPointerException. Only when all eight are present are six of them handed
 * to the private constructor.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.home.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by clOfficialMsg, separate from the private rootView of the
   * same type.
   */
  @NonNull
  public final ConstraintLayout officialMsgLayout;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final ImageView setReadIcon;

  @NonNull
  public final RegularTextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MediumTextView timeText;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout officialMsgLayout,
      @NonNull ConversationLayout conversationLayout, @NonNull ImageView setReadIcon,
      @NonNull RegularTextView contentText, @NonNull TextView countText,
      @NonNull MediumTextView timeText) {
    this.rootView = rootView;
    this.officialMsgLayout = officialMsgLayout;
    this.conversationLayout = conversationLayout;
    this.setReadIcon = setReadIcon;
    this.contentText = contentText;
    this.countText = countText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_message, null, false);
    int id;
    missingId: {
      id = R.id.clOfficialMsg;
      ConstraintLayout officialMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialMsgLayout == null) {
        break missingId;
      }

      id = R.id.conversation;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      // iv_msg must resolve to a CircleImageView, yet the value is dropped after the null check; a
      // missing or mistyped view still makes inflate fail.
      CircleImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivSetRead;
      ImageView setReadIcon = ViewBindings.findChildViewById(rootView, id);
      if (setReadIcon == null) {
        break missingId;
      }

      id = R.id.title;
      // title gets the same treatment: it must exist as a BoldTextView, though no field keeps it.
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvCount;
      // countText is declared as a plain TextView, so any TextView subclass passes, unlike the
      // RegularTextView and MediumTextView lookups around it.
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MediumTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Of the eight views found, ivMsg and title are not passed on, so the constructor receives
      // the root plus six children.
      return new FragmentMessageBinding((ConstraintLayout) rootView, officialMsgLayout,
          conversationLayout, setReadIcon, contentText, countText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
