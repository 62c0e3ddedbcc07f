/*
 * Inflates item_pk_search and returns a binding over its ConstraintLayout root once seven required
 * children are found, each looked up by id in a fixed order inside a labeled block. The first
 * missing view breaks out of the block, and the method then throws a NullPointerException that
 * names that view. Found views are held only in locals, so the binding keeps just the root.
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

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPkSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPkSearchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_pk_search, null, false);
    // Every required child view must be present in the inflated layout.
    int id;
    // id is assigned as the block's first statement, so it is definitely assigned whenever a break
    // reaches the throw below.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(root, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tvFans;
      MediumTextView tvFans = ViewBindings.findChildViewById(root, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvID;
      MediumTextView tvID = ViewBindings.findChildViewById(root, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      PelnonorLevelView tvLevel = ViewBindings.findChildViewById(root, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPK;
      TextView tvPK = ViewBindings.findChildViewById(root, id);
      if (tvPK == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null.
      return new ItemPkSearchBinding((ConstraintLayout) root);
    }
    // If tvID and tvName are both missing, the break at tvID leaves id equal to R.id.tvID, so only
    // tvID is named in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
