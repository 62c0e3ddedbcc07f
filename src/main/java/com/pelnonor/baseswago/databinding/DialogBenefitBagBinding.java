/*
 * Inflates the dialog_benefit_bag layout and checks eight children by id. Only three of them
 * become fields: the close image, the coin text and the recharge text. The other five are checked
 * for presence and then dropped. The root must be a ConstraintLayout, and inflate throws on the
 * first missing child.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;

public final class DialogBenefitBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ivClose; the field name differs from the id, so search by the id when tracing
   * it in the layout.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Bound from R.id.tvCoin, and rechargeText below is bound from R.id.tvRecharge.
   */
  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView rechargeText;

  private DialogBenefitBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView coinText, @NonNull TextView rechargeText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.coinText = coinText;
    this.rechargeText = rechargeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBenefitBagBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_benefit_bag, null, false);
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // clBottom, ivBg and the three ll layouts must exist but are never stored; removing any of
      // them from the layout still breaks inflate.
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llThree;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.llTwo;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView rechargeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeText == null) {
        break missingId;
      }

      return new DialogBenefitBagBinding((ConstraintLayout) rootView, closeImage, coinText,
          rechargeText);
    }
    // This is reached only through break missingId, so id holds the last id assigned, the one
    // whose lookup returned null. For example, a missing llTwo reports llTwo even though tvCoin
    // and tvRecharge were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
