/*
 * Inflates fragment_anchor_level and exposes the avatar, progress bar, list and four text views
 * under a ConstraintLayout root. inflate checks eleven child ids in sequence inside the labelled
 * block. Any absent id ends the block early and becomes the NullPointerException message, while a
 * full pass builds the binding. Four of the checked views (cl, flEnd, flStart and tv) must exist
 * but are not kept. Instances come only from inflate, because the constructor is private.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAnchorLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from layout id ivAvatar. The other fields are also renamed from their ids; for example,
   * rv becomes recyclerView and tvNeedToExp becomes needToExpText.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final MediumTextView levelText;

  @NonNull
  public final TextView needToExpText;

  @NonNull
  public final TextView startText;

  private FragmentAnchorLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView endText,
      @NonNull MediumTextView levelText, @NonNull TextView needToExpText,
      @NonNull TextView startText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.endText = endText;
    this.levelText = levelText;
    this.needToExpText = needToExpText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and the caller must attach getRoot()
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_anchor_level, null, false);
    // Required child views are checked in order; the first missing one is reported.
    int id;
    missingId: {
      // cl, flEnd, flStart and the later tv are checked only for presence, and none of them is
      // passed to the constructor. Removing one of them from the layout still makes inflation
      // fail.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.flEnd;
      FrameLayout flEnd = ViewBindings.findChildViewById(rootView, id);
      if (flEnd == null) {
        break missingId;
      }

      id = R.id.flStart;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      // The local is typed BoldTextView. A view with this id of an unrelated class would throw
      // ClassCastException at this assignment instead of being reported as missing.
      BoldTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      MediumTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNeedToExp;
      TextView tvNeedToExp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToExp == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Argument order must match the constructor: avatar, progress bar and list come first, then
      // the end, level, need-to-exp and start text views.
      return new FragmentAnchorLevelBinding((ConstraintLayout) rootView, ivAvatar, progressBar, rv,
          tvEnd, tvLevel, tvNeedToExp, tvStart);
    }
    // The id left in place by the break names the failure. For example, if tvLevel is absent after
    // the earlier views resolve, the message ends with id/tvLevel and tvNeedToExp and tvStart are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
