/*
 * Inflates item_black and wraps its ConstraintLayout root without exposing any child. inflate
 * still demands five children (ivAvatar, ivSex, ivStatus, tvCreateTIme and tvName) and throws a
 * NullPointerException naming the first absent id. These views are therefore preconditions on the
 * layout, even though callers reach them only through getRoot().
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBlackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must attach it.
    View rootView = inflater.inflate(R.layout.item_black, null, false);
    // Required child views are checked in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCreateTIme;
      TextView tvCreateTIme = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTIme == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only the root is passed on; the five looked-up locals are dropped once their presence is
      // confirmed. A layout root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemBlackBinding((ConstraintLayout) rootView);
    }
    // For example, if ivSex is absent, id still holds R.id.ivSex from its assignment. The message
    // ends with id/ivSex and the remaining three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
