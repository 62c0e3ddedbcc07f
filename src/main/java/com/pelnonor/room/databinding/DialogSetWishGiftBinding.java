/*
 * Inflates dialog_set_wish_gift and keeps references to a status image, a RecyclerView and a
 * submit text view. inflate checks five child ids in order and breaks out at the first null, so
 * the thrown NullPointerException names that id. tvAutoStart and tvTitle must be present for
 * inflate to succeed, but they are not stored. Once all five are found, the root is cast to
 * ConstraintLayout and the constructor runs.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.room.R;

public final class DialogSetWishGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView selectedStatus;

  /**
   * Bound as inflated; nothing here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView setGift;

  @NonNull
  public final TextView submit;

  private DialogSetWishGiftBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView selectedStatus, @NonNull RecyclerView setGift, @NonNull TextView submit) {
    this.rootLayout = rootLayout;
    this.selectedStatus = selectedStatus;
    this.setGift = setGift;
    this.submit = submit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSetWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_set_wish_gift, null, false);
    int id;
    missingId: {
      id = R.id.ivSelectedStatus;
      ImageView selectedStatus = ViewBindings.findChildViewById(view, id);
      if (selectedStatus == null) {
        break missingId;
      }

      id = R.id.rvSetGift;
      RecyclerView setGift = ViewBindings.findChildViewById(view, id);
      if (setGift == null) {
        break missingId;
      }

      // tvAutoStart is only verified, not kept: a layout without it makes inflate throw even
      // though no field refers to it.
      id = R.id.tvAutoStart;
      MediumTextView tvAutoStart = ViewBindings.findChildViewById(view, id);
      if (tvAutoStart == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      // submit is typed as a plain TextView, so any TextView subclass in the layout satisfies this
      // lookup.
      TextView submit = ViewBindings.findChildViewById(view, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSetWishGiftBinding((ConstraintLayout) view, selectedStatus, setGift,
          submit);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
