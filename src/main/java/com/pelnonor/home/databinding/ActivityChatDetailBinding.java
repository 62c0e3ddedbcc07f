/*
 * Inflates the activity_chat_detail layout and returns typed references to its root, the
 * chat_layout ChatLayout and the ivMore ImageView. The static inflate method is the only way to
 * build an instance. It looks up each child by id, then either passes all of them to the private
 * constructor or throws, naming the first id it could not find.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.home.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

@SuppressWarnings("all")
public final class ActivityChatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final ImageView ivMore;

  private ActivityChatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatLayout chatLayout, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back unattached, so the caller
    // must place getRoot() into a window or container itself.
    View rootView = inflater.inflate(R.layout.activity_chat_detail, null, false);
    int id;
    missingId: {
      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      return new ActivityChatDetailBinding((ConstraintLayout) rootView, chatLayout, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
