/*
 * Inflates dialog_user_for_anchor_close, optionally attaches it to a parent, and binds an avatar
 * plus back, id and name text views. The one-argument inflate forwards with a null parent and no
 * attachment. The three-argument form inflates against the parent so its LayoutParams are built,
 * and it attaches the root itself when asked. It then checks six child ids in order and throws a
 * NullPointerException naming the first one missing. ivCloseBg and tv are required but not kept.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogUserForAnchorCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final BoldTextView back;

  @NonNull
  public final RegularTextView userId;

  @NonNull
  public final MediumTextView name;

  private DialogUserForAnchorCloseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircleImageView avatar, @NonNull BoldTextView back, @NonNull RegularTextView userId,
      @NonNull MediumTextView name) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.back = back;
    this.userId = userId;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUserForAnchorCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false is the combination that never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserForAnchorCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than parent, while parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_user_for_anchor_close, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException. The
    // view is added before the lookups, so if a lookup fails it stays in parent when the exception
    // propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView avatar = ViewBindings.findChildViewById(root, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivCloseBg;
      ImageView ivCloseBg = ViewBindings.findChildViewById(root, id);
      if (ivCloseBg == null) {
        break missingId;
      }

      id = R.id.tv;
      BoldTextView tv = ViewBindings.findChildViewById(root, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      BoldTextView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      // The view with id tvID is stored in the field userId.
      id = R.id.tvID;
      RegularTextView userId = ViewBindings.findChildViewById(root, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumTextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      // root is the inflated layout root, not parent, so the cast targets the XML's top element.
      return new DialogUserForAnchorCloseBinding((ConstraintLayout) root, avatar, back, userId,
          name);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
