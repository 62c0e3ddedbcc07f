/*
 * Inflates activity_rank_list and holds its MagicIndicator, RtlViewPager, a text view, a plain
 * view and the toolbar, the last wrapped in its own LayoutToolbarBinding. inflate looks the
 * children up one by one under the ConstraintLayout root. It stops at the first missing id and
 * reports it in a NullPointerException; otherwise it passes the found views to the private
 * constructor.
 */
package com.pelnonor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.room.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final BoldTextView tvIncome;

  /**
   * Typed as plain View, so any view class under this id passes the lookup, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull LayoutToolbarBinding toolbar,
      @NonNull BoldTextView tvIncome, @NonNull View view, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.tvIncome = tvIncome;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_rank_list, null, false);
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding happens right after the toolbar's null check, so bind never receives null; if a
      // later lookup fails, this nested binding is dropped along with everything else.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvIncome;
      BoldTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must follow the constructor order of magicIndicator, toolbar binding,
      // tvIncome, view and viewPager, and the root cast needs a ConstraintLayout at the top of the
      // layout.
      return new ActivityRankListBinding((ConstraintLayout) rootView, magicIndicator,
          binding_toolbar, tvIncome, view, viewPager);
    }
    // For example, a layout missing tvIncome leaves id at R.id.tvIncome, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
