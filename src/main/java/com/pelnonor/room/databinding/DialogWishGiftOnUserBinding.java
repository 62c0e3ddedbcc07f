/*
 * Inflates dialog_wish_gift_on_user and returns a binding that holds its two RecyclerViews and its
 * list text view. The avatar, name and title views are also looked up, so the layout must contain
 * them, but the binding keeps no reference to them. inflate either returns a fully filled binding
 * or throws naming the first missing id. getRoot gives the ConstraintLayout root for the dialog.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogWishGiftOnUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvList;

  private DialogWishGiftOnUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGift, @NonNull RecyclerView rvUser, @NonNull TextView tvList) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.rvUser = rvUser;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWishGiftOnUserBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_wish_gift_on_user, null, false);
    // The checks start at ivAvatar, so a layout missing several ids reports ivAvatar first.
    int id = R.id.ivAvatar;
    missingId: {
      CircleImageView ivAvatar = ViewBindings.findChildViewById(view, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(view, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(view, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tvList;
      TextView tvList = ViewBindings.findChildViewById(view, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The same id name tvTitle is read here as MediumTextView. Each binding declares its own
      // type, and it must match the class in its own layout.
      MediumTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only three children are passed on. The root cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogWishGiftOnUserBinding((ConstraintLayout) view, rvGift, rvUser, tvList);
    }
    // Reached when any of the six lookups breaks out. id then holds that lookup's id.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
