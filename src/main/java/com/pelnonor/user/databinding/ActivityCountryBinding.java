/*
 * Binds the country-list layout to typed view references. inflate builds the view tree without a
 * parent and looks up each required child by id in a fixed order. It either returns a binding
 * holding those views or throws, naming the first id it could not find. The toolbar child is
 * wrapped in its own LayoutToolbarBinding, and getRoot returns the inflated root so a caller can
 * attach it.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.lib_country_picker.SideBar;
import com.pelnonor.user.R;

public final class ActivityCountryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final TextView letterText;

    private ActivityCountryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SideBar sideBar, @NonNull LayoutToolbarBinding toolbarBinding,
            @NonNull TextView letterText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.toolbarBinding = toolbarBinding;
        this.letterText = letterText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, and its
        // layout_ attributes get no parent to build params from, so the caller must add getRoot to
        // a window or container.
        View rootView = inflater.inflate(R.layout.activity_country, null, false);
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Checks run top to bottom and stop at the first failure, so if both rv and tvLetter were
        // absent, id would still hold R.id.rv when the block breaks.
        missingId: {
            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sideBar;
            SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // bind is reached only after the toolbar view is known to be non-null.
            LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tvLetter;
            TextView letterText = ViewBindings.findChildViewById(rootView, id);
            if (letterText == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new ActivityCountryBinding((ConstraintLayout) rootView, recyclerView, sideBar, toolbarBinding,
                    letterText);
        }
        // getResourceName returns the full "package:id/name" form, so a missing side bar gives a
        // message ending in "id/sideBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
