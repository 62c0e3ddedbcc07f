/*
 * Gives typed access to the activity_task layout, which has the same three required children as
 * the tab layout binding: an indicator, a toolbar and an RTL view pager. inflate inflates the
 * layout with no parent and finds each child by ID in the order indicator, toolbar, view pager. It
 * builds the binding only when all three exist and otherwise throws, naming the first missing ID.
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

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityTaskBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is returned unattached. The caller must add getRoot to a window or container, and
    // the root's layout size attributes only take effect then.
    View root = inflater.inflate(R.layout.activity_task, null, false);
    int id;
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
      // bind runs only after the toolbar lookup has succeeded, so it never receives null from this
      // method.
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTaskBinding((ConstraintLayout) root, magicIndicator, toolbarBinding,
          viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
