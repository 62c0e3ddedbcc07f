/*
 * Inflates the red envelope broadcast dialog layout and exposes its root, avatar, sender name,
 * description and two more text views as final fields. inflate checks each required child ID in
 * order, including two image views it does not store, and throws on the first absent one.
 * Otherwise every field is non-null.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRedEnvelopeBroadcastBinding implements ViewBinding {
  /**
   * The same view getRoot returns, cast from the inflated root in inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MediumTextView tvDescribe;

  @NonNull
  public final MediumTextView tvSenderName;

  @NonNull
  public final TextView tvSure;

  private DialogRedEnvelopeBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCancel,
      @NonNull MediumTextView tvDescribe, @NonNull MediumTextView tvSenderName,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCancel = tvCancel;
    this.tvDescribe = tvDescribe;
    this.tvSenderName = tvSenderName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the tree is detached until the caller attaches it.
    View root = inflater.inflate(R.layout.dialog_red_envelope_broadcast, null, false);
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // ivBg and ivRedEnvelope must exist for inflate to succeed but get no fields, so a caller
      // cannot reach them through this binding.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(root, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivRedEnvelope;
      ImageView ivRedEnvelope = ViewBindings.findChildViewById(root, id);
      if (ivRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(root, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      MediumTextView tvDescribe = ViewBindings.findChildViewById(root, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      MediumTextView tvSenderName = ViewBindings.findChildViewById(root, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(root, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a ConstraintLayout. Otherwise it
      // throws a ClassCastException, not the missing-view error.
      return new DialogRedEnvelopeBroadcastBinding((ConstraintLayout) root, ivAvatar, tvCancel,
          tvDescribe, tvSenderName, tvSure);
    }
    // Only reached after a break. For example, a layout lacking tvSure yields a message naming the
    // tvSure ID, since all earlier lookups passed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
