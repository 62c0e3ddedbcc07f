/*
 * Inflates dialog_set_wish_gift_num, casts its root to ConstraintLayout and binds an EditText and
 * a submit TextView. Both checked ids are stored. The single cast root fills both rootLayout and
 * the public layout field.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class DialogSetWishGiftNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView submit;

  private DialogSetWishGiftNumBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull EditText editText, @NonNull TextView submit) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.editText = editText;
    this.submit = submit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSetWishGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_set_wish_gift_num, null, false);
    // Casting first means a root of another type fails with ClassCastException before the child
    // checks run.
    ConstraintLayout layout = (ConstraintLayout) view;
    int id;
    missingId: {
      id = R.id.et;
      EditText editText = ViewBindings.findChildViewById(view, id);
      if (editText == null) {
        break missingId;
      }

      // If et was found but tvSubmit is missing, id now holds R.id.tvSubmit and the exception
      // message names it.
      id = R.id.tvSubmit;
      TextView submit = ViewBindings.findChildViewById(view, id);
      if (submit == null) {
        break missingId;
      }

      // layout is passed twice, so getRoot() and layout refer to one object.
      return new DialogSetWishGiftNumBinding(layout, layout, editText, submit);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
