/*
 * Inflates the item_search layout, verifies ten child views in a fixed order, and wraps only its
 * ConstraintLayout root. Each check casts the lookup result, so a missing view leads to a
 * NullPointerException naming the ID being checked, while a view of the wrong type throws
 * ClassCastException at that cast. No child reference is kept, so callers find the views again via
 * getRoot().
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemSearchBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.item_search, null, false);
    // Here ivAvatar must be a CircleImageView, as in FragmentMineBinding but not ItemHomeBinding,
    // which expects a ShapeableImageView for the same ID.
    int id = R.id.ivAvatar;
    if ((CircleImageView) ViewBindings.findChildViewById(view, id) != null) {
      id = R.id.ivCrown;
      if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
        id = R.id.ivCup;
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
          id = R.id.ivSex;
          if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.ivStatus;
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
              // tvAgent must be an ImageView and tvLevel a PelnonorLevelView; the tv prefix does not
              // mean a TextView here.
              id = R.id.tvAgent;
              if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                // R.id.tvId is a different ID from the R.id.tvID that FragmentMineBinding checks;
                // each spelling must match its own layout.
                id = R.id.tvId;
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                  id = R.id.tvLevel;
                  if ((PelnonorLevelView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tvName;
                    // tvName must be a MediumTextView here, while FragmentMineBinding and
                    // ItemHomeBinding expect a BoldTextView under R.id.tvName.
                    if ((MediumTextView) ViewBindings.findChildViewById(view, id) != null) {
                      id = R.id.tvOfficial;
                      if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                        return new ItemSearchBinding((ConstraintLayout) view);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still names the first failed lookup; for example, a missing ivStatus means tvAgent and
    // everything after it were never checked.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
