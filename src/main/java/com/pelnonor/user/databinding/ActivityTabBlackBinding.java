/*
 * Wraps the activity_tab_black layout in a binding. inflate inflates it detached, looks up the
 * magic indicator, the toolbar and the RTL view pager by ID, and passes them to the private
 * constructor, which stores them as final fields. The toolbar view becomes a LayoutToolbarBinding
 * before it is stored, and getRoot returns the root ConstraintLayout for the caller to attach.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTabBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityTabBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull LayoutToolbarBinding toolbarBinding,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBlackBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_tab_black, null, false);
    int id;
    // Each lookup sets id first. A null result breaks out here, and the code after the block
    // throws NullPointerException naming that ID, so an absent viewPager is reported as
    // id/viewPager.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(root, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root element of activity_tab_black is a ConstraintLayout.
      return new ActivityTabBlackBinding((ConstraintLayout) root, magicIndicator, toolbarBinding,
          viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
