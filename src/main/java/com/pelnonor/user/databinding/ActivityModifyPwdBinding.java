/*
 * Binds the change-password layout. inflate requires ten children in a fixed order but keeps only
 * six of them on the binding: three password inputs, the toolbar binding, the current-password
 * label and the save button. The first absent id stops the lookups and is reported in a
 * NullPointerException. getRoot returns the unattached inflated tree.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.user.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText confirmNewPwdInput;

    @NonNull
    public final EditText currentPwdInput;

    @NonNull
    public final EditText newPwdInput;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final TextView currentPwdLabel;

    @NonNull
    public final TextView saveButton;

    /**
     * The three EditText parameters share a type, as do the two TextView ones, so swapping
     * arguments still compiles but binds the wrong view; the call in inflate must keep this exact
     * order.
     */
    private ActivityModifyPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText confirmNewPwdInput,
            @NonNull EditText currentPwdInput, @NonNull EditText newPwdInput,
            @NonNull LayoutToolbarBinding toolbarBinding, @NonNull TextView currentPwdLabel,
            @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.confirmNewPwdInput = confirmNewPwdInput;
        this.currentPwdInput = currentPwdInput;
        this.newPwdInput = newPwdInput;
        this.toolbarBinding = toolbarBinding;
        this.currentPwdLabel = currentPwdLabel;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false means no layout params from a container and no
        // attachment; the caller places getRoot itself.
        View rootView = inflater.inflate(R.layout.activity_modify_pwd, null, false);
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The first lookup is the confirm field, not the current one, so when several inputs
            // are absent the message names etConfirmNewPwd.
            id = R.id.etConfirmNewPwd;
            EditText confirmNewPwdInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPwdInput == null) {
                break missingId;
            }

            id = R.id.etCurrentPwd;
            EditText currentPwdInput = ViewBindings.findChildViewById(rootView, id);
            if (currentPwdInput == null) {
                break missingId;
            }

            id = R.id.etNewPwd;
            EditText newPwdInput = ViewBindings.findChildViewById(rootView, id);
            if (newPwdInput == null) {
                break missingId;
            }

            // ivLogo is required to exist but is not kept; a layout without it still fails
            // inflate.
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

            // tvChangePwd, tvConfirmPwd and tvNewPwd are presence checks only, while tvCurrentPwd
            // is the one label kept, as currentPwdLabel.
            id = R.id.tvChangePwd;
            TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePwd == null) {
                break missingId;
            }

            id = R.id.tvConfirmPwd;
            TextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmPwd == null) {
                break missingId;
            }

            id = R.id.tvCurrentPwd;
            TextView currentPwdLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentPwdLabel == null) {
                break missingId;
            }

            id = R.id.tvNewPwd;
            TextView tvNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPwd == null) {
                break missingId;
            }

            // The save control is bound as a plain TextView from tvSave, so a click listener is
            // attached to it rather than to a Button.
            id = R.id.tvSave;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The argument order here follows the constructor, where confirmNewPwdInput comes
            // before currentPwdInput and newPwdInput.
            return new ActivityModifyPwdBinding((ConstraintLayout) rootView, confirmNewPwdInput, currentPwdInput,
                    newPwdInput, toolbarBinding, currentPwdLabel, saveButton);
        }
        // For example, a layout that lacks only tvNewPwd passes the first eight checks and throws
        // with a name ending in "id/tvNewPwd".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
