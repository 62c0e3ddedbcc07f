/*
 * Inflates item_audio_invite and confirms, in order, that it holds an avatar, an invite text, a
 * level view and a name view before wrapping the ConstraintLayout root. A miss at any step aborts
 * with the resource name of the missing ID, and a root of another type fails the cast on the
 * return line.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAudioInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAudioInviteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioInviteBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_audio_invite, null, false);
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The local's declared type fixes the cast applied to the found view, so a view with this ID
      // but another class throws ClassCastException here instead of returning null.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      PelnonorLevelView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAudioInviteBinding((ConstraintLayout) rootView);
    }
    // Example: if tvLevel is absent, id was set on the third step and getResourceName yields its
    // package-qualified name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
