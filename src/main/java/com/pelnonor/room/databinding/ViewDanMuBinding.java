/*
 * Binds a single danmaku item layout to four typed fields: an avatar, a content and a name text
 * view, and a level view. inflate finds each by id in a fixed order, stops at the first that is
 * absent and throws a NullPointerException with that id's resource name. Otherwise it passes all
 * four, with the root cast to ConstraintLayout, to the private constructor.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewDanMuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the lookup in inflate assigns the found view to that type.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  /**
   * tvLevel is a PelnonorLevelView, not a TextView, so text-view calls do not apply to it.
   */
  @NonNull
  public final PelnonorLevelView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * tvContent and tvName are both TextView, so swapping them in the call compiles but binds them
   * backwards.
   */
  private ViewDanMuBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvContent, @NonNull PelnonorLevelView tvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDanMuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDanMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is returned; it is then added only
    // when attachToParent is true, which requires a non-null parent.
    View rootView = inflater.inflate(R.layout.view_dan_mu, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Order of checks: avatar, content, level, name; the first missing one is the one reported.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The id is tvLevel, but the found view is assigned to PelnonorLevelView, so the layout must
      // hold that type under this id.
      id = R.id.tvLevel;
      PelnonorLevelView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ViewDanMuBinding((ConstraintLayout) rootView, ivAvatar, tvContent, tvLevel, tvName);
    }
    // The resource name of the failing id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
