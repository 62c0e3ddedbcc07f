/*
 * Inflates dialog_message_list and binds its conversation child as a ConversationLayout alongside
 * the ConstraintLayout root. inflate throws with the resource name if that child is absent.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public final class DialogMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationLayout conversationList;

  private DialogMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationLayout conversationList) {
    this.rootView = rootView;
    this.conversationList = conversationList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_message_list, null, false);
    // Unlike the other bindings here, the root is cast before the lookup. A root that is not a
    // ConstraintLayout therefore throws ClassCastException even when the conversation view is
    // present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.conversation;
      ConversationLayout conversationList =
          (ConversationLayout) ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      return new DialogMessageListBinding(rootLayout, conversationList);
    }
    // Reached only when the conversation lookup returns null. The message then names that id, for
    // example package:id/conversation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
