/*
 * Binds the level screen, a back button, a tab indicator and a right-to-left-capable view pager,
 * to typed fields. inflate looks up the three children in order and returns a binding only when
 * all are present. Otherwise it throws with the resource name of the first id it could not find.
 * There is no toolbar child in this layout.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.pelnonor.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RtlViewPager viewPager;

    private ActivityLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull MagicIndicator magicIndicator, @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and returned detached; getRoot is what a caller
        // adds to its window.
        View rootView = inflater.inflate(R.layout.activity_level, null, false);
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The field backButton is filled from ivBack, so renaming that id in the layout breaks
            // this lookup at runtime rather than at compile time.
            id = R.id.ivBack;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All three views are kept, so this binding exposes every child that inflate requires.
            return new ActivityLevelBinding((ConstraintLayout) rootView, backButton, magicIndicator, viewPager);
        }
        // For example, if only viewPager were absent, id would still be R.id.viewPager here, and
        // the message would end in "id/viewPager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
