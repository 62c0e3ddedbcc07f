/*
 * Builds the off-line notice's view tree from dialog_off_line and exposes only its root and the
 * tvOk text view. inflate checks tvContent, tvOk and tvTitle in that order and returns a binding
 * only when all three exist, so a caller holding an instance can use tvOk without a null check.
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

/**
 * 下线通知
 */
public final class DialogOffLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvOk;

  private DialogOffLineBinding(@NonNull ConstraintLayout root, @NonNull TextView tvOk) {
    this.root = root;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogOffLineBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_off_line, null, false);
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.tvContent;
      // tvContent and tvTitle must exist but are not stored; the first absent one in check order
      // is the ID named in the exception.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root element of dialog_off_line is a ConstraintLayout; any other root
      // type fails here with a ClassCastException.
      return new DialogOffLineBinding((ConstraintLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
