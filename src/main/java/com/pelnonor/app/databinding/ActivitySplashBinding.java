/*
 * Inflates the splash layout and checks that its required image and text children exist, keeping
 * only the root constraint layout. The private constructor makes inflate the only way to obtain a
 * binding.
 */
package com.pelnonor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySplashBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the returned view is the layout's own root.
        View view = layoutInflater.inflate(2131492913, null, false);
        // id tracks which child is being looked up and moves on only after the previous check
        // passes, so the exception names whichever child was missing first.
        int id = 2131296882;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131296882) != null) {
            id = 2131297218;
            if ((TextView) ViewBindings.findChildViewById(view, 2131297218) != null) {
                return new ActivitySplashBinding((ConstraintLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
