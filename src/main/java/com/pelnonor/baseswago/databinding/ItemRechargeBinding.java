/*
 * Inflates item_recharge without a parent, requires tvCoin and tvMoney to exist below its root,
 * and returns a binding that exposes only the LinearLayout root.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;

/**
 * A view binding for the layout resource item_recharge.
 */
public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemRechargeBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_recharge, null, false);
    int id;
    // tvCoin is checked first, so if both views are missing the exception names tvCoin; neither
    // view is kept, and the binding has no field for either.
    missingId: {
      id = R.id.tvCoin;
      BoldTextView tvCoin = ViewBindings.findChildViewById(root, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      RegularTextView tvMoney = ViewBindings.findChildViewById(root, id);
      if (tvMoney == null) {
        break missingId;
      }

      // A root element that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemRechargeBinding((LinearLayout) root);
    }
    // getResourceName turns the failing id into a readable package:id/name string for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
