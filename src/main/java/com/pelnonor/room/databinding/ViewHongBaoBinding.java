/*
 * Binds the red-packet banner layout, whose root is a LinearLayout, to an image view and a
 * MarqueeTextView found by id. The root is stored twice, as rootView and as llRoot. inflate throws
 * a NullPointerException naming the first of the two lookups that returns null.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;
import com.pelnonor.room.widget.MarqueeTextView;

public final class ViewHongBaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJump;

  /**
   * Same object as rootView; both hold the inflated root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MarqueeTextView marqueeTextView;

  /**
   * rootView and llRoot get the same view from inflate.
   */
  private ViewHongBaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJump,
      @NonNull LinearLayout llRoot, @NonNull MarqueeTextView marqueeTextView) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.llRoot = llRoot;
    this.marqueeTextView = marqueeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHongBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; it is attached afterwards only if
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.view_hong_bao, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.ivJump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      // The cast comes between the two lookups; if ivJump is missing, the cast is never reached,
      // and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.marqueeTextView;
      MarqueeTextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      // Casts rootView again, so the first two arguments are one object.
      return new ViewHongBaoBinding((LinearLayout) rootView, ivJump, llRoot, marqueeTextView);
    }
    // id is either ivJump or marqueeTextView, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
