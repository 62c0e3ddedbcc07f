/*
 * Binds the customer-service layout. Five children must exist for inflate to succeed, but only the
 * toolbar binding and the WhatsApp text are kept on the result. Lookups run in a fixed order, and
 * the first absent id ends the search with a NullPointerException naming that id. Callers reach
 * the whole tree through getRoot.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.user.R;

public final class ActivityCustomServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final MediumTextView whatsAppText;

    private ActivityCustomServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutToolbarBinding toolbarBinding, @NonNull MediumTextView whatsAppText) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.whatsAppText = whatsAppText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so adding getRoot to the screen is left to the
        // caller.
        View rootView = inflater.inflate(R.layout.activity_custom_service, null, false);
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // gmailTitle, telTitle and tvGmail are only checked for presence and then dropped, so
            // removing any of them from the layout still makes inflate throw.
            id = R.id.gmailTitle;
            BoldTextView gmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (gmailTitle == null) {
                break missingId;
            }

            id = R.id.telTitle;
            BoldTextView telTitle = ViewBindings.findChildViewById(rootView, id);
            if (telTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tvGmail;
            MediumTextView tvGmail = ViewBindings.findChildViewById(rootView, id);
            if (tvGmail == null) {
                break missingId;
            }

            id = R.id.tvWhatsApp;
            // The whatsAppText field comes from tvWhatsApp, the last lookup, so a missing
            // tvWhatsApp is reported only when the four earlier views all exist.
            MediumTextView whatsAppText = ViewBindings.findChildViewById(rootView, id);
            if (whatsAppText == null) {
                break missingId;
            }

            // Only toolbarBinding and whatsAppText are passed on; the other located views go out
            // of scope here.
            return new ActivityCustomServiceBinding((ConstraintLayout) rootView, toolbarBinding, whatsAppText);
        }
        // The resource name comes from the same Resources as the inflated tree, so the message
        // names the id exactly as the layout declares it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
