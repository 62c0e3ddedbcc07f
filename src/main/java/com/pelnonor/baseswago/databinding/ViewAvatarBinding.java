/*
 * Inflates view_avatar and returns a binding holding its ConstraintLayout root, a CircleImageView
 * ivAvatar and a ShapeableImageView ivFrame. The one-argument inflate passes a null parent and no
 * attach to the three-argument form, which does all the work. Callers that supply a parent can
 * have the root added to it before the child views are looked up.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnonor.baseswago.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the layout resource view_avatar.
 */
public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivFrame;

  private ViewAvatarBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView ivAvatar,
      @NonNull ShapeableImageView ivFrame) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivFrame = ivFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view as the new root; true would make inflate return
    // parent, and the lookups and cast would then run against parent.
    View root = inflater.inflate(R.layout.view_avatar, parent, false);
    if (attachToParent) {
      // addView runs before the lookups, so if a view is then found missing, the exception is
      // thrown with root already inside parent.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ShapeableImageView ivFrame = ViewBindings.findChildViewById(root, id);
      if (ivFrame == null) {
        break missingId;
      }

      // ivAvatar is checked before ivFrame; with both missing, the message names ivAvatar.
      return new ViewAvatarBinding((ConstraintLayout) root, ivAvatar, ivFrame);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
