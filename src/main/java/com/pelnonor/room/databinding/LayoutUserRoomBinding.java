/*
 * Inflates the user room layout and checks that eight views, each found by id, are present,
 * throwing a NullPointerException that names the first absent id. Only the root ConstraintLayout
 * is kept, so getRoot() is the only view the binding offers, and any other view has to be found
 * from it.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.room.R;
import com.pelnonor.room.lianmai.LianMaiView;
import com.pelnonor.room.widget.ChoiceViewPager;
import com.pelnonor.room.widget.UserShowAnchorCloseView;

public final class LayoutUserRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes only the root; the views checked in inflate are not stored here.
   */
  private LayoutUserRoomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached and the inflater has no parent to
    // build the root's layout params from.
    View rootView = inflater.inflate(R.layout.layout_user_room, null, false);
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Lookups run in order and stop at the first null; id always holds the id of the view being
    // checked, which the failure path then reports.
    missingId: {
      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ivAudioBg;
      ImageView ivAudioBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lianMaiView;
      LianMaiView lianMaiView = ViewBindings.findChildViewById(rootView, id);
      if (lianMaiView == null) {
        break missingId;
      }

      id = R.id.peerFl;
      FrameLayout peerFl = ViewBindings.findChildViewById(rootView, id);
      if (peerFl == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.userShowAnchorCloseView;
      UserShowAnchorCloseView userShowAnchorCloseView = ViewBindings.findChildViewById(rootView, id);
      if (userShowAnchorCloseView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ChoiceViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only the cast root goes into the binding; the found views serve as presence checks only.
      return new LayoutUserRoomBinding(cl);
    }
    // Converts the id of the absent view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
