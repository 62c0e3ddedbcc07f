/*
 * Inflates dialog_report_block and binds its tvBlack and tvReport text views, checking them in
 * that order. The binding exists only if both are found; otherwise a NullPointerException names
 * the first absent ID. Every ID it checks is also stored in a field.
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

public final class DialogReportBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvReport;

  private DialogReportBlockBinding(@NonNull ConstraintLayout root, @NonNull TextView tvBlack,
      @NonNull TextView tvReport) {
    this.root = root;
    this.tvBlack = tvBlack;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogReportBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // getRoot returns this detached root, and the caller attaches it to a window or parent.
    View rootView = inflater.inflate(R.layout.dialog_report_block, null, false);
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.tvBlack;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Both text views share a type, so tvBlack must stay first and tvReport second to match the
      // constructor.
      return new DialogReportBlockBinding((ConstraintLayout) rootView, tvBlack, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
