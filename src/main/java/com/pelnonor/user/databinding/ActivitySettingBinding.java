/*
 * Binds the settings layout. inflate verifies eight children in order and keeps six: the logout
 * control, the toolbar binding, the clear-cache, user-agreement and user-privacy texts, and the
 * version text. The first id it cannot find ends the lookups with a NullPointerException naming
 * it. getRoot gives the caller the detached root to attach.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.user.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RegularTextView logoutButton;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final MediumTextView clearCacheText;

    @NonNull
    public final MediumTextView userAgreementText;

    @NonNull
    public final MediumTextView userPrivacyText;

    @NonNull
    public final RegularTextView versionText;

    /**
     * Three MediumTextView parameters and two RegularTextView ones share types, so their order
     * must match the call in inflate exactly; a swap compiles and silently binds the wrong text.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull RegularTextView logoutButton,
            @NonNull LayoutToolbarBinding toolbarBinding, @NonNull MediumTextView clearCacheText,
            @NonNull MediumTextView userAgreementText, @NonNull MediumTextView userPrivacyText,
            @NonNull RegularTextView versionText) {
        this.rootView = rootView;
        this.logoutButton = logoutButton;
        this.toolbarBinding = toolbarBinding;
        this.clearCacheText = clearCacheText;
        this.userAgreementText = userAgreementText;
        this.userPrivacyText = userPrivacyText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so showing getRoot is up to the caller.
        View rootView = inflater.inflate(R.layout.activity_setting, null, false);
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btLogout;
            // The logout control is a RegularTextView found by btLogout, checked first, so its
            // absence is reported before any other missing view.
            RegularTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            // ivBg is required to exist but is not stored; a layout without it still makes inflate
            // throw.
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tvClearCache;
            MediumTextView clearCacheText = ViewBindings.findChildViewById(rootView, id);
            if (clearCacheText == null) {
                break missingId;
            }

            // tvCurrentVersion is only a presence check, while versionText below comes from
            // tvVersion, a separate id of a different text view type.
            id = R.id.tvCurrentVersion;
            MediumTextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentVersion == null) {
                break missingId;
            }

            id = R.id.tvUserAgreement;
            MediumTextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementText == null) {
                break missingId;
            }

            id = R.id.tvUserPrivacy;
            MediumTextView userPrivacyText = ViewBindings.findChildViewById(rootView, id);
            if (userPrivacyText == null) {
                break missingId;
            }

            // tvVersion is the last lookup, so it is reported only when all seven earlier views
            // are present.
            id = R.id.tvVersion;
            RegularTextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; ivBg and tvCurrentVersion are left out of
            // the binding.
            return new ActivitySettingBinding((ConstraintLayout) rootView, logoutButton, toolbarBinding,
                    clearCacheText, userAgreementText, userPrivacyText, versionText);
        }
        // For example, a layout missing only tvUserPrivacy passes six checks and throws with a
        // name ending in "id/tvUserPrivacy".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
