/*
 * Inflates item_black_room and keeps only its ConstraintLayout root. inflate requires seven
 * children in sequence: ivAvatar, switch1, switch2, tv1, tv2, tvCreateTIme and tvName. It breaks
 * out of the labelled block at the first absent one and throws a NullPointerException with that
 * view's resource name. None of these views becomes a field, so callers find them from getRoot().
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBlackRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBlackRoomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackRoomBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_black_room, null, false);
    // Required child views are checked in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.switch1;
      // switch1 and switch2 are looked up as ImageView. If the layout gives either id a view that
      // is not an ImageView, this assignment throws ClassCastException instead of the missing-view
      // error.
      ImageView switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      ImageView switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      MediumTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      MediumTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCreateTIme;
      RegularTextView tvCreateTIme = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTIme == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this line means all seven ids resolved. The cast still requires the layout root
      // to be a ConstraintLayout.
      return new ItemBlackRoomBinding((ConstraintLayout) rootView);
    }
    // For example, with tv1 present and tv2 absent, id still holds R.id.tv2 from its assignment,
    // so the message names tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
