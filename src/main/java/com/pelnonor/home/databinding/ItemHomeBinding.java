/*
 * Inflates the item_home layout, confirms that eight children exist with the expected types, and
 * wraps only the ConstraintLayout root. The checks run in a fixed order and stop at the first
 * missing ID, which the NullPointerException then names, while a view of the wrong type fails its
 * cast instead. None of the checked views is stored, so code that fills the item must look them up
 * from getRoot().
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.home.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Private; inflate is the only caller, after every check passes.
   */
  private ItemHomeBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a container adds it.
    View view = inflater.inflate(R.layout.item_home, null, false);
    // Here R.id.ivAvatar must be a ShapeableImageView, whereas FragmentMineBinding and
    // ItemSearchBinding expect a CircleImageView under the same ID.
    int id = R.id.ivAvatar;
    if ((ShapeableImageView) ViewBindings.findChildViewById(view, id) != null) {
      id = R.id.ivCountry;
      if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
        id = R.id.ivLive;
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
          id = R.id.ivPassword;
          if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.ivSex;
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
              // This layout's level view uses R.id.levelView, not tvLevel or tvLevelView as the
              // search and mine layouts do.
              id = R.id.levelView;
              if ((PelnonorLevelView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.tvHot;
                if ((MediumTextView) ViewBindings.findChildViewById(view, id) != null) {
                  id = R.id.tvName;
                  if ((BoldTextView) ViewBindings.findChildViewById(view, id) != null) {
                    return new ItemHomeBinding((ConstraintLayout) view);
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the ID whose lookup failed; for example, a missing tvHot puts its resource
    // name in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
