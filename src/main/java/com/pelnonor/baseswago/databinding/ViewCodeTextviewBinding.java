/*
 * Inflates view_code_textview and checks for nine views below its ConstraintLayout root: an
 * EditText editCode, four TextViews txtCode1 to txtCode4 and four plain Views view_1 to view_4.
 * Only the root and the four plain Views become fields. The EditText and TextViews must exist for
 * inflate to succeed, yet the binding gives no direct handle to them.
 */
package com.pelnonor.baseswago.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.R;

/**
 * A view binding for the layout resource view_code_textview.
 */
public final class ViewCodeTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from R.id.view_1; view2 to view4 follow the same numbering from view_2 to view_4.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ViewCodeTextviewBinding(@NonNull ConstraintLayout root, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.root = root;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewCodeTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_code_textview, null, false);
    // id follows whichever of the nine lookups ran last, so the message names the first missing
    // view in the order editCode, txtCode1 to txtCode4, then view_1 to view_4.
    int id;
    missingId: {
      // Example: with txtCode3 missing, editCode, txtCode1 and txtCode2 pass, the break leaves id
      // as R.id.txtCode3, and view_1 to view_4 are never looked up.
      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(root, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.txtCode1;
      TextView txtCode1 = ViewBindings.findChildViewById(root, id);
      if (txtCode1 == null) {
        break missingId;
      }

      id = R.id.txtCode2;
      TextView txtCode2 = ViewBindings.findChildViewById(root, id);
      if (txtCode2 == null) {
        break missingId;
      }

      id = R.id.txtCode3;
      TextView txtCode3 = ViewBindings.findChildViewById(root, id);
      if (txtCode3 == null) {
        break missingId;
      }

      id = R.id.txtCode4;
      TextView txtCode4 = ViewBindings.findChildViewById(root, id);
      if (txtCode4 == null) {
        break missingId;
      }

      // These four are typed as plain View, so a widget of any type with these ids passes the
      // check.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(root, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(root, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(root, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(root, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ViewCodeTextviewBinding((ConstraintLayout) root, view1, view2, view3, view4);
    }
    // getResourceName resolves the failing id through the root's resources into a package:id/name
    // string.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
