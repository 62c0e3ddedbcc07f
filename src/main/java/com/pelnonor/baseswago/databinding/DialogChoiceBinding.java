/*
 * Inflates the dialog_choice layout and binds its five children to fields: the cancel, content,
 * sure and title texts, plus a view stored as dividerView. The sure text is typed as the app's
 * BoldTextView. inflate returns a binding only when all five children are found.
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
import com.pelnonor.baseswago.cusview.BoldTextView;

public final class DialogChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final BoldTextView sureText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up from the id R.id.view and stored as a plain View, so no widget type is assumed.
   */
  @NonNull
  public final View dividerView;

  private DialogChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView contentText, @NonNull BoldTextView sureText, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.sureText = sureText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_choice, null, false);
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Order matters only for the error message: if tvCancel and tvTitle are both absent,
      // tvCancel is reported.
      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvSure;
      // The lookup result is cast to BoldTextView on assignment, so a different view class under
      // tvSure throws ClassCastException here rather than NullPointerException.
      BoldTextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // All five found views are stored, and the root cast requires the layout's root element to
      // be a ConstraintLayout.
      return new DialogChoiceBinding((ConstraintLayout) rootView, cancelText, contentText, sureText,
          titleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
