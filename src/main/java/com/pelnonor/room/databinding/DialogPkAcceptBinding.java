/*
 * Inflates the PK accept dialog layout and exposes its root and named child views as final fields.
 * Callers can only build one through the static inflate method, because the constructor is
 * private. inflate finds each required child in a fixed order, then either builds the binding or
 * throws. The binding holds no other state, so each inflate call yields a fresh, independent view
 * tree.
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

public final class DialogPkAcceptBinding implements ViewBinding {
  /**
   * Root of the inflated layout. inflate casts it to ConstraintLayout, so the layout's top element
   * must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivPeer;

  @NonNull
  public final CircleImageView ivSelf;

  @NonNull
  public final BoldTextView tvAccept;

  @NonNull
  public final MediumTextView tvPeerName;

  @NonNull
  public final MediumTextView tvRefuse;

  @NonNull
  public final MediumTextView tvSelfName;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogPkAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivPeer, @NonNull CircleImageView ivSelf,
      @NonNull BoldTextView tvAccept, @NonNull MediumTextView tvPeerName,
      @NonNull MediumTextView tvRefuse, @NonNull MediumTextView tvSelfName,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivPeer = ivPeer;
    this.ivSelf = ivSelf;
    this.tvAccept = tvAccept;
    this.tvPeerName = tvPeerName;
    this.tvRefuse = tvRefuse;
    this.tvSelfName = tvSelfName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout's root and is not
    // yet attached. The caller must add it, for example as a dialog's content view.
    View root = inflater.inflate(R.layout.dialog_pk_accept, null, false);
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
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

      // ivVs must exist for inflate to succeed, though no field keeps it.
      id = R.id.ivVs;
      CircleImageView ivVs = ViewBindings.findChildViewById(root, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      BoldTextView tvAccept = ViewBindings.findChildViewById(root, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvPeerName;
      MediumTextView tvPeerName = ViewBindings.findChildViewById(root, id);
      if (tvPeerName == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      MediumTextView tvRefuse = ViewBindings.findChildViewById(root, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvSelfName;
      MediumTextView tvSelfName = ViewBindings.findChildViewById(root, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPkAcceptBinding((ConstraintLayout) root, ivPeer, ivSelf, tvAccept,
          tvPeerName, tvRefuse, tvSelfName, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing ivSelf yields a message
    // ending in id/ivSelf.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
