/*
 * Binds the dialog_edit layout. inflate inflates it detached and finds a content container, an
 * EditText, cancel and confirm text views and a title by ID. It returns a binding that stores all
 * five in final fields, together with the root. A missing view stops the lookups and throws
 * NullPointerException naming its ID.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.user.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child with ID clRoot. It is a descendant of the inflated root, not the view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final RegularTextView cancelText;

  @NonNull
  public final RegularTextView confirmText;

  @NonNull
  public final BoldTextView titleText;

  private DialogEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText contentEditText,
      @NonNull RegularTextView cancelText, @NonNull RegularTextView confirmText,
      @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentEditText = contentEditText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot itself. The root element must be a
    // ConstraintLayout for the cast at the return.
    View root = inflater.inflate(R.layout.dialog_edit, null, false);
    int id;
    missingId: {
      // This is the first lookup: if clRoot is absent, no further views are searched and the
      // message names id/clRoot.
      id = R.id.clRoot;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText contentEditText = ViewBindings.findChildViewById(root, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RegularTextView cancelText = ViewBindings.findChildViewById(root, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RegularTextView confirmText = ViewBindings.findChildViewById(root, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogEditBinding((ConstraintLayout) root, contentLayout, contentEditText,
          cancelText, confirmText, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
