/*
 * Binds the audio gift layout to typed fields: inflate loads the layout, finds the gift icon and a
 * LinearLayout by id and hands them with the root to the private constructor. If either lookup
 * returns null, the labeled block is left and a NullPointerException is thrown that names the id
 * that failed. The root must be a ConstraintLayout.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class ViewAudioGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final LinearLayout ll;

  /**
   * Each argument comes from a lookup that was checked for null in inflate.
   */
  private ViewAudioGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftIcon,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ll = ll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; it is added by hand afterwards,
    // which needs a non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.view_audio_gift, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The icon is looked up before ll; if both are absent, only the icon's id is reported.
    missingId: {
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root is cast here, so a non-ConstraintLayout root throws ClassCastException.
      return new ViewAudioGiftBinding((ConstraintLayout) rootView, ivGiftIcon, ll);
    }
    // id still holds the id of the lookup that returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
