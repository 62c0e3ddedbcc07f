/*
 * Inflates the PK invite dialog layout and hands back its root plus the named child views, as
 * final fields set once in the private constructor. inflate is the only way to build one. It
 * searches for each required ID in turn and stops at the first one absent, reporting it by name.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogPkInviteBinding implements ViewBinding {
  /**
   * The same object getRoot returns. The cast in inflate requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivPeer;

  @NonNull
  public final CircleImageView ivSelf;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvInvite;

  @NonNull
  public final MediumTextView tvPeerName;

  @NonNull
  public final MediumTextView tvSelfName;

  @NonNull
  public final BoldTextView tvTimeCount;

  private DialogPkInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivPeer, @NonNull CircleImageView ivSelf,
      @NonNull BoldTextView tvCancel, @NonNull BoldTextView tvInvite,
      @NonNull MediumTextView tvPeerName, @NonNull MediumTextView tvSelfName,
      @NonNull BoldTextView tvTimeCount) {
    this.rootView = rootView;
    this.ivPeer = ivPeer;
    this.ivSelf = ivSelf;
    this.tvCancel = tvCancel;
    this.tvInvite = tvInvite;
    this.tvPeerName = tvPeerName;
    this.tvSelfName = tvSelfName;
    this.tvTimeCount = tvTimeCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's root is returned detached. Any layout_ attributes on it
    // get no parent LayoutParams until the caller attaches it.
    View root = inflater.inflate(R.layout.dialog_pk_invite, null, false);
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below. Lookups after the first miss are never tried.
    missingId: {
      id = R.id.ivPeer;
      CircleImageView ivPeer = ViewBindings.findChildViewById(root, id);
      if (ivPeer == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      CircleImageView ivSelf = ViewBindings.findChildViewById(root, id);
      if (ivSelf == null) {
        break missingId;
      }

      // ivVs is looked up only to require it; the binding stores no reference to it.
      id = R.id.ivVs;
      CircleImageView ivVs = ViewBindings.findChildViewById(root, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(root, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      BoldTextView tvInvite = ViewBindings.findChildViewById(root, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvPeerName;
      MediumTextView tvPeerName = ViewBindings.findChildViewById(root, id);
      if (tvPeerName == null) {
        break missingId;
      }

      id = R.id.tvSelfName;
      MediumTextView tvSelfName = ViewBindings.findChildViewById(root, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tvTimeCount;
      BoldTextView tvTimeCount = ViewBindings.findChildViewById(root, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      return new DialogPkInviteBinding((ConstraintLayout) root, ivPeer, ivSelf, tvCancel, tvInvite,
          tvPeerName, tvSelfName, tvTimeCount);
    }
    // id still holds the failed lookup's value. For example, if tvCancel is absent, the message
    // names the tvCancel resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
