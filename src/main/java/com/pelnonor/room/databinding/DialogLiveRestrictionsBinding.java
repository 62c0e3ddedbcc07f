/*
 * Inflates dialog_live_restrictions and exposes only the recharge text besides the root. inflate
 * still requires tv_hint and tvTitle to be present and of their declared types. It throws, naming
 * the first absent id, before any binding is built.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.room.R;

public final class DialogLiveRestrictionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView rechargeText;

  private DialogLiveRestrictionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView rechargeText) {
    this.rootView = rootView;
    this.rechargeText = rechargeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and placing it is
    // up to the caller.
    View rootView = inflater.inflate(R.layout.dialog_live_restrictions, null, false);
    int id;
    missingId: {
      id = R.id.tv_hint;
      // tv_hint is checked before tvRecharge, so a layout lacking both reports tv_hint.
      MediumTextView tvHint = (MediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      BoldTextView rechargeText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTitle and tv_hint are dropped here; only rechargeText reaches the constructor.
      return new DialogLiveRestrictionsBinding((ConstraintLayout) rootView, rechargeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
