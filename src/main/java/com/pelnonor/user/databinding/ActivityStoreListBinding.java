/*
 * Gives typed access to the views of the activity_store_list layout. inflate builds the view tree,
 * finds each required child by ID and passes the views it found to the private constructor, which
 * stores them in final fields. The layout has four parallel sections, each with its own container,
 * arrow image, text view and RecyclerView, plus an empty-state container and a toolbar held
 * through its own binding. Callers reach the tree through getRoot and the single views through the
 * public fields. No view is looked up again after inflate returns.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.user.R;

public final class ActivityStoreListBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout. It is private and exposed only through
   * getRoot, so the owner decides where it is attached.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarMoreLayout;

  @NonNull
  public final ConstraintLayout badgeMoreLayout;

  @NonNull
  public final ConstraintLayout bubbleMoreLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout enterMoreLayout;

  @NonNull
  public final ImageView avatarMoreImage;

  @NonNull
  public final ImageView badgeMoreImage;

  @NonNull
  public final ImageView bubbleMoreImage;

  @NonNull
  public final ImageView enterMoreImage;

  @NonNull
  public final RecyclerView avatarRecyclerView;

  @NonNull
  public final RecyclerView badgeRecyclerView;

  @NonNull
  public final RecyclerView bubbleRecyclerView;

  @NonNull
  public final RecyclerView enterRecyclerView;

  /**
   * Binding that LayoutToolbarBinding.bind created from the view with ID toolbar. The raw toolbar
   * View itself is not stored.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final MediumTextView avatarMoreText;

  @NonNull
  public final MediumTextView badgeMoreText;

  @NonNull
  public final MediumTextView bubbleMoreText;

  @NonNull
  public final MediumTextView enterMoreText;

  /**
   * Only inflate calls this private constructor, and only after every required view has been
   * found, so each field is non-null for the life of the binding.
   */
  private ActivityStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarMoreLayout, @NonNull ConstraintLayout badgeMoreLayout,
      @NonNull ConstraintLayout bubbleMoreLayout, @NonNull ConstraintLayout emptyLayout,
      @NonNull ConstraintLayout enterMoreLayout, @NonNull ImageView avatarMoreImage,
      @NonNull ImageView badgeMoreImage, @NonNull ImageView bubbleMoreImage,
      @NonNull ImageView enterMoreImage, @NonNull RecyclerView avatarRecyclerView,
      @NonNull RecyclerView badgeRecyclerView, @NonNull RecyclerView bubbleRecyclerView,
      @NonNull RecyclerView enterRecyclerView, @NonNull LayoutToolbarBinding toolbarBinding,
      @NonNull MediumTextView avatarMoreText, @NonNull MediumTextView badgeMoreText,
      @NonNull MediumTextView bubbleMoreText, @NonNull MediumTextView enterMoreText) {
    this.rootView = rootView;
    this.avatarMoreLayout = avatarMoreLayout;
    this.badgeMoreLayout = badgeMoreLayout;
    this.bubbleMoreLayout = bubbleMoreLayout;
    this.emptyLayout = emptyLayout;
    this.enterMoreLayout = enterMoreLayout;
    this.avatarMoreImage = avatarMoreImage;
    this.badgeMoreImage = badgeMoreImage;
    this.bubbleMoreImage = bubbleMoreImage;
    this.enterMoreImage = enterMoreImage;
    this.avatarRecyclerView = avatarRecyclerView;
    this.badgeRecyclerView = badgeRecyclerView;
    this.bubbleRecyclerView = bubbleRecyclerView;
    this.enterRecyclerView = enterRecyclerView;
    this.toolbarBinding = toolbarBinding;
    this.avatarMoreText = avatarMoreText;
    this.badgeMoreText = badgeMoreText;
    this.bubbleMoreText = bubbleMoreText;
    this.enterMoreText = enterMoreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_store_list without a parent and returns a binding for it. If a required ID
   * is absent, it throws NullPointerException naming the first such ID. The caller must attach
   * getRoot to its window or container itself.
   */
  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays detached. The root element's
    // layout_width and layout_height are not turned into LayoutParams until a container adds the
    // view.
    View root = inflater.inflate(R.layout.activity_store_list, null, false);
    // Holds the ID being looked up. Each step assigns it before the search, so after a break it
    // still names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception below. The lookups run in a fixed order, so the error names
    // the first missing view in that order.
    missingId: {
      id = R.id.clAvatarMore;
      // findChildViewById searches the descendants of root, not root itself, and returns null when
      // no view has the ID.
      ConstraintLayout avatarMoreLayout = ViewBindings.findChildViewById(root, id);
      if (avatarMoreLayout == null) {
        break missingId;
      }

      id = R.id.clBadgeMore;
      ConstraintLayout badgeMoreLayout = ViewBindings.findChildViewById(root, id);
      if (badgeMoreLayout == null) {
        break missingId;
      }

      id = R.id.clBubbleMore;
      ConstraintLayout bubbleMoreLayout = ViewBindings.findChildViewById(root, id);
      if (bubbleMoreLayout == null) {
        break missingId;
      }

      id = R.id.clEmpty;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(root, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.clEnterMore;
      ConstraintLayout enterMoreLayout = ViewBindings.findChildViewById(root, id);
      if (enterMoreLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatarMore;
      ImageView avatarMoreImage = ViewBindings.findChildViewById(root, id);
      if (avatarMoreImage == null) {
        break missingId;
      }

      id = R.id.ivBadgeMore;
      ImageView badgeMoreImage = ViewBindings.findChildViewById(root, id);
      if (badgeMoreImage == null) {
        break missingId;
      }

      id = R.id.ivBubbleMore;
      ImageView bubbleMoreImage = ViewBindings.findChildViewById(root, id);
      if (bubbleMoreImage == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      // emptyImage is checked but not stored: the layout must still contain ivEmpty for inflate to
      // succeed.
      ImageView emptyImage = ViewBindings.findChildViewById(root, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.ivEnterMore;
      ImageView enterMoreImage = ViewBindings.findChildViewById(root, id);
      if (enterMoreImage == null) {
        break missingId;
      }

      id = R.id.rvAvatar;
      RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(root, id);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvBadge;
      RecyclerView badgeRecyclerView = ViewBindings.findChildViewById(root, id);
      if (badgeRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvBubble;
      RecyclerView bubbleRecyclerView = ViewBindings.findChildViewById(root, id);
      if (bubbleRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvEnter;
      RecyclerView enterRecyclerView = ViewBindings.findChildViewById(root, id);
      if (enterRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only passed to LayoutToolbarBinding.bind, which
      // wraps it in a LayoutToolbarBinding.
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvAvatarMore;
      MediumTextView avatarMoreText = ViewBindings.findChildViewById(root, id);
      if (avatarMoreText == null) {
        break missingId;
      }

      id = R.id.tvAvatarType;
      // The four type text views (tvAvatarType, tvBadgeType, tvBubbleType, tvEnterType) are
      // required but, like ivEmpty, are not passed to the constructor.
      BoldTextView avatarTypeText = ViewBindings.findChildViewById(root, id);
      if (avatarTypeText == null) {
        break missingId;
      }

      id = R.id.tvBadgeMore;
      MediumTextView badgeMoreText = ViewBindings.findChildViewById(root, id);
      if (badgeMoreText == null) {
        break missingId;
      }

      id = R.id.tvBadgeType;
      BoldTextView badgeTypeText = ViewBindings.findChildViewById(root, id);
      if (badgeTypeText == null) {
        break missingId;
      }

      id = R.id.tvBubbleMore;
      MediumTextView bubbleMoreText = ViewBindings.findChildViewById(root, id);
      if (bubbleMoreText == null) {
        break missingId;
      }

      id = R.id.tvBubbleType;
      BoldTextView bubbleTypeText = ViewBindings.findChildViewById(root, id);
      if (bubbleTypeText == null) {
        break missingId;
      }

      id = R.id.tvEnterMore;
      MediumTextView enterMoreText = ViewBindings.findChildViewById(root, id);
      if (enterMoreText == null) {
        break missingId;
      }

      id = R.id.tvEnterType;
      BoldTextView enterTypeText = ViewBindings.findChildViewById(root, id);
      if (enterTypeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // would throw ClassCastException here instead of the missing-ID error.
      return new ActivityStoreListBinding((ConstraintLayout) root, avatarMoreLayout, badgeMoreLayout,
          bubbleMoreLayout, emptyLayout, enterMoreLayout, avatarMoreImage, badgeMoreImage,
          bubbleMoreImage, enterMoreImage, avatarRecyclerView, badgeRecyclerView, bubbleRecyclerView,
          enterRecyclerView, toolbarBinding, avatarMoreText, badgeMoreText, bubbleMoreText,
          enterMoreText);
    }
    // Reached only through a break. getResourceName turns the ID into its package:type/entry form,
    // so a missing rvBadge gives a message ending in id/rvBadge.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
