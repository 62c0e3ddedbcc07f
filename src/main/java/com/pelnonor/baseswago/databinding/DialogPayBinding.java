/*
 * Wraps the dialog_pay layout and exposes its RecyclerView, the tvBalanceValue text and the
 * tvRecharge text. inflate checks five IDs in a fixed order (recyclerView, tv, tvBalance,
 * tvBalanceValue, tvRecharge) and builds the binding only once all of them resolve; tv and
 * tvBalance are required but not kept.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;
import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView tvBalanceValue;

  @NonNull
  public final BoldTextView tvRecharge;

  private DialogPayBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull MediumTextView tvBalanceValue, @NonNull BoldTextView tvRecharge) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.tvBalanceValue = tvBalanceValue;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_pay, null, false);
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type here is an unchecked cast; if the view
      // under tv is not a BoldTextView, the assignment throws ClassCastException instead of
      // yielding null.
      id = R.id.tv;
      BoldTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      MediumTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      MediumTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      BoldTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Arguments must follow the constructor order recyclerView, tvBalanceValue, tvRecharge; the
      // last two differ in type, so swapping them would not compile.
      return new DialogPayBinding((ConstraintLayout) rootView, recyclerView, tvBalanceValue,
          tvRecharge);
    }
    // With a complete layout this line is never reached; it runs only after a break from the block
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
