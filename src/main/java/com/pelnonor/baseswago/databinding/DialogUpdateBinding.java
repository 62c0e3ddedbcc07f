/*
 * Inflates the dialog_update layout with no parent and checks that six views with known ids exist
 * below its root. It then wraps the root and three of those views (ivClose, tvDescribe, tvUpdate)
 * in a ViewBinding whose fields callers read directly. The constructor is private and only inflate
 * calls it, so every instance holds views that were found non-null.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;

/**
 * A view binding for the layout resource dialog_update.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RegularTextView tvDescribe;

  @NonNull
  public final BoldTextView tvUpdate;

  private DialogUpdateBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull RegularTextView tvDescribe, @NonNull BoldTextView tvUpdate) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvDescribe = tvDescribe;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root returned here sits in no container and takes no
    // LayoutParams from the XML until a caller adds it somewhere.
    View root = inflater.inflate(R.layout.dialog_update, null, false);
    // id is set just before each lookup, so when a lookup fails and the block is left, id names
    // exactly the view that was missing.
    int id;
    // Lookups run in order and stop at the first null; clRoot, iv and tv must be present even
    // though only the other three reach the constructor.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(root, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(root, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv;
      BoldTextView tv = ViewBindings.findChildViewById(root, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      RegularTextView tvDescribe = ViewBindings.findChildViewById(root, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      BoldTextView tvUpdate = ViewBindings.findChildViewById(root, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new DialogUpdateBinding((ConstraintLayout) root, ivClose, tvDescribe, tvUpdate);
    }
    // Example: if tvDescribe is absent, the first four checks pass, id is R.id.tvDescribe at the
    // break, and the message ends with a name of the form package:id/tvDescribe.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
