/*
 * Inflates dialog_order_lost and binds its tvConsume and tvContent text views to final fields
 * beside the ConstraintLayout root. inflate looks up tvConsume, tvContent and tvTitle in sequence;
 * reaching the return means all three were found, while a missing one ends the labeled block and
 * raises an exception that names it.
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

public final class DialogOrderLostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvContent;

  private DialogOrderLostBinding(@NonNull ConstraintLayout root, @NonNull TextView tvConsume,
      @NonNull TextView tvContent) {
    this.root = root;
    this.tvConsume = tvConsume;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogOrderLostBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_order_lost, null, false);
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.tvConsume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvTitle is validated but not kept, so the binding exposes no title view.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOrderLostBinding((ConstraintLayout) rootView, tvConsume, tvContent);
    }
    // If both tvConsume and tvContent are absent, id still holds R.id.tvConsume because the first
    // failed check breaks out, so the message ends in id/tvConsume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
