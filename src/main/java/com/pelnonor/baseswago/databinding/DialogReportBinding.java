/*
 * Binds dialog_report and exposes six text views, tvReportOne to tvReportSix, beside the
 * ConstraintLayout root. inflate resolves those six and then tvTitle, which must exist but is not
 * kept, and returns a binding only when all seven are found. Fields, constructor parameters and
 * lookups follow alphabetical order (Five, Four, One, Six, Three, Two), not numeric order.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvReportFive;

  @NonNull
  public final TextView tvReportFour;

  @NonNull
  public final TextView tvReportOne;

  @NonNull
  public final TextView tvReportSix;

  @NonNull
  public final TextView tvReportThree;

  @NonNull
  public final TextView tvReportTwo;

  /**
   * All six parameters share the TextView type, so the compiler cannot catch a reordered argument.
   * The call in inflate passes them in this same alphabetical order, and a swap would silently
   * attach one view to another's field.
   */
  private DialogReportBinding(@NonNull ConstraintLayout root, @NonNull TextView tvReportFive,
      @NonNull TextView tvReportFour, @NonNull TextView tvReportOne, @NonNull TextView tvReportSix,
      @NonNull TextView tvReportThree, @NonNull TextView tvReportTwo) {
    this.root = root;
    this.tvReportFive = tvReportFive;
    this.tvReportFour = tvReportFour;
    this.tvReportOne = tvReportOne;
    this.tvReportSix = tvReportSix;
    this.tvReportThree = tvReportThree;
    this.tvReportTwo = tvReportTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_report, null, false);
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      // Lookups run Five, Four, One, Six, Three, Two and then tvTitle, and the earliest missing
      // view in this sequence is the one reported. For example, with tvReportOne and tvReportTwo
      // both absent, the message ends in id/tvReportOne.
      id = R.id.tvReportFive;
      TextView tvReportFive = ViewBindings.findChildViewById(rootView, id);
      if (tvReportFive == null) {
        break missingId;
      }

      id = R.id.tvReportFour;
      TextView tvReportFour = ViewBindings.findChildViewById(rootView, id);
      if (tvReportFour == null) {
        break missingId;
      }

      id = R.id.tvReportOne;
      TextView tvReportOne = ViewBindings.findChildViewById(rootView, id);
      if (tvReportOne == null) {
        break missingId;
      }

      id = R.id.tvReportSix;
      TextView tvReportSix = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSix == null) {
        break missingId;
      }

      id = R.id.tvReportThree;
      TextView tvReportThree = ViewBindings.findChildViewById(rootView, id);
      if (tvReportThree == null) {
        break missingId;
      }

      id = R.id.tvReportTwo;
      TextView tvReportTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTwo == null) {
        break missingId;
      }

      // tvTitle is validated last and dropped after the check.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReportBinding((ConstraintLayout) rootView, tvReportFive, tvReportFour,
          tvReportOne, tvReportSix, tvReportThree, tvReportTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
