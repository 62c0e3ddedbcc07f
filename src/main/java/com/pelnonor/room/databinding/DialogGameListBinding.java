/*
 * Inflates the dialog_game_list layout without a parent and exposes its ConstraintLayout root and
 * the rvGameList RecyclerView as typed fields. A binding can only come from inflate. That method
 * either returns an instance with both fields set or throws when the list view is absent.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;

public final class DialogGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameList;

  private DialogGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameList) {
    this.rootView = rootView;
    this.gameList = gameList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root is returned unattached, and
    // the caller must add it to a window or dialog.
    View rootView = inflater.inflate(R.layout.dialog_game_list, null, false);
    int id;
    missingId: {
      id = R.id.rvGameList;
      RecyclerView gameList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      return new DialogGameListBinding((ConstraintLayout) rootView, gameList);
    }
    // Reaching this point means rvGameList was not found, so the message carries its resource name
    // in the form package:id/rvGameList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
