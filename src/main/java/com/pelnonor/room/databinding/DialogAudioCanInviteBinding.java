/*
 * Inflates dialog_audio_can_invite with no parent. If the pelnonorRv list is found beneath the
 * root, it returns a binding over the root and that list; otherwise it throws a
 * NullPointerException that carries the list's resource name.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.PelnonorRecyclerView;
import com.pelnonor.room.R;

/**
 * Binds dialog_audio_can_invite, whose only required child is the pelnonorRv list, exposed as
 * recyclerView.
 */
public final class DialogAudioCanInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelnonorRecyclerView recyclerView;

  private DialogAudioCanInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelnonorRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioCanInviteBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_audio_can_invite, null, false);
    // id holds the child being checked, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.pelnonorRv;
      // The lookup's result type is inferred from the variable, so a view under pelnonorRv that is
      // not a PelnonorRecyclerView fails with ClassCastException, not the missing-id message.
      PelnonorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast likewise assumes that the layout's top element is a ConstraintLayout.
      return new DialogAudioCanInviteBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
