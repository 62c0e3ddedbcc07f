/*
 * Inflates item_audio_seat and checks six children, including a nested ConstraintLayout, an SVGA
 * animation view and two MediumTextViews, before wrapping the ConstraintLayout root. Lookups stop
 * at the first absent ID and report it by resource name. Only the root is held, so callers reach
 * the children through getRoot.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorImageView;
import com.pelnonor.room.R;

public final class ItemAudioSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAudioSeatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSeatBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_audio_seat, null, false);
    int id;
    missingId: {
      id = R.id.clAvatar;
      // findChildViewById searches every descendant, not just direct children, so clAvatar and the
      // views nested inside it are found through the same root.
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.ivAudioState;
      ImageView ivAudioState = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioState == null) {
        break missingId;
      }

      id = R.id.ivImageView;
      PelnonorImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.svgAvatar;
      SVGAImageView svgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgAvatar == null) {
        break missingId;
      }

      id = R.id.tvIntegration;
      MediumTextView tvIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegration == null) {
        break missingId;
      }

      // tvName is checked last, so a layout missing both tvIntegration and tvName reports only
      // tvIntegration.
      id = R.id.tvName;
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a wrong root type surfaces as ClassCastException
      // only once every child was found.
      return new ItemAudioSeatBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
