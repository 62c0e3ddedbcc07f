/*
 * Inflates dialog_fan_club_list, verifies ivBack, ivIntimacy, pelnonorRv, tvFanClub and tvName in
 * that order, and returns a binding over the root with four of them. ivIntimacy is the only one
 * checked without being kept. Any absent child stops the checks with a NullPointerException that
 * names its resource.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.room.R;

public final class DialogFanClubListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  /**
   * Backed by the pelnonorRv id, not by an id named after the field.
   */
  @NonNull
  public final PelnonorRecyclerView recyclerView;

  @NonNull
  public final TextView fanClubTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The arguments follow the lookup order without ivIntimacy: back image, list, fan club text,
   * name text.
   */
  private DialogFanClubListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull PelnonorRecyclerView recyclerView,
      @NonNull TextView fanClubTextView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.recyclerView = recyclerView;
    this.fanClubTextView = fanClubTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanClubListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_fan_club_list, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIntimacy;
      // Despite its iv prefix, this lookup expects a TextView; if the layout holds an ImageView
      // under ivIntimacy, the implicit cast throws ClassCastException instead of the missing-id
      // exception.
      TextView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = R.id.pelnonorRv;
      PelnonorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvFanClub;
      TextView tvFanClub = ViewBindings.findChildViewById(rootView, id);
      if (tvFanClub == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new DialogFanClubListBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          tvFanClub, tvName);
    }
    // id is the last one assigned before the break, which is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
