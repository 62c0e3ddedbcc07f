/*
 * Inflates the dialog_handle layout, whose root is a LinearLayout, and binds eight TextView
 * children to fields. Each child is looked up once in the listed order, and every found view is
 * kept. If any child is absent, inflate throws a NullPointerException naming the first missing id
 * instead of returning a binding.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;

public final class DialogHandleBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, which have ConstraintLayout roots, this root is a
   * LinearLayout; getRoot returns it as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPrivateChatBlackText;

  @NonNull
  public final TextView deleteRoomAdminText;

  @NonNull
  public final TextView kickText;

  @NonNull
  public final TextView liveRoomChatBlackText;

  @NonNull
  public final TextView muteText;

  @NonNull
  public final TextView neverWatcherAnchorText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView setRoomAdminText;

  /**
   * The eight text arguments are matched by position, so swapping two of them would still compile
   * but bind the wrong views.
   */
  private DialogHandleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPrivateChatBlackText, @NonNull TextView deleteRoomAdminText,
      @NonNull TextView kickText, @NonNull TextView liveRoomChatBlackText,
      @NonNull TextView muteText, @NonNull TextView neverWatcherAnchorText,
      @NonNull TextView reportText, @NonNull TextView setRoomAdminText) {
    this.rootView = rootView;
    this.addPrivateChatBlackText = addPrivateChatBlackText;
    this.deleteRoomAdminText = deleteRoomAdminText;
    this.kickText = kickText;
    this.liveRoomChatBlackText = liveRoomChatBlackText;
    this.muteText = muteText;
    this.neverWatcherAnchorText = neverWatcherAnchorText;
    this.reportText = reportText;
    this.setRoomAdminText = setRoomAdminText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout on every call; nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static DialogHandleBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_handle, null, false);
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Each field name drops the id's tv prefix and adds Text, so tvKick becomes kickText; the
      // ids are what the layout must declare.
      id = R.id.tvAddPrivateChatBlack;
      TextView addPrivateChatBlackText = ViewBindings.findChildViewById(rootView, id);
      if (addPrivateChatBlackText == null) {
        break missingId;
      }

      id = R.id.tvDeleteRoomAdmin;
      TextView deleteRoomAdminText = ViewBindings.findChildViewById(rootView, id);
      if (deleteRoomAdminText == null) {
        break missingId;
      }

      id = R.id.tvKick;
      TextView kickText = ViewBindings.findChildViewById(rootView, id);
      if (kickText == null) {
        break missingId;
      }

      id = R.id.tvLiveRoomChatBlack;
      TextView liveRoomChatBlackText = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomChatBlackText == null) {
        break missingId;
      }

      id = R.id.tvMute;
      TextView muteText = ViewBindings.findChildViewById(rootView, id);
      if (muteText == null) {
        break missingId;
      }

      id = R.id.tvNeverWatcherAnchor;
      TextView neverWatcherAnchorText = ViewBindings.findChildViewById(rootView, id);
      if (neverWatcherAnchorText == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.tvSetRoomAdmin;
      TextView setRoomAdminText = ViewBindings.findChildViewById(rootView, id);
      if (setRoomAdminText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root element; if the layout's root type changes,
      // this throws ClassCastException.
      return new DialogHandleBinding((LinearLayout) rootView, addPrivateChatBlackText,
          deleteRoomAdminText, kickText, liveRoomChatBlackText, muteText,
          neverWatcherAnchorText, reportText, setRoomAdminText);
    }
    // For example, if tvMute is missing, the four ids before it were found and the message names
    // tvMute; tvNeverWatcherAnchor and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
