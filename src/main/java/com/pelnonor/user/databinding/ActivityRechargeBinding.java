/*
 * Binds the recharge layout. inflate checks six children in order and keeps four of them, the
 * recharge button, the list, the toolbar binding and the balance amount text, on the binding. The
 * first missing id aborts the lookups with a NullPointerException naming it. The inflated tree,
 * detached from any parent, is available through getRoot.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.databinding.LayoutToolbarBinding;
import com.pelnonor.user.R;

public final class ActivityRechargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BoldTextView rechargeButton;

    @NonNull
    public final MediumTextView balanceCountText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    /**
     * Parameter order differs from field declaration order, with recyclerView and toolbarBinding
     * before balanceCountText; the call in inflate follows this parameter order.
     */
    private ActivityRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView rechargeButton,
            @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolbarBinding,
            @NonNull MediumTextView balanceCountText) {
        this.rootView = rootView;
        this.rechargeButton = rechargeButton;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.balanceCountText = balanceCountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes produce no params until the
        // caller attaches it.
        View rootView = inflater.inflate(R.layout.activity_recharge, null, false);
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btRecharge;
            BoldTextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

            // tvBalance is only checked for presence; the balance value that is kept comes from
            // tvBalanceCount below.
            id = R.id.tvBalance;
            MediumTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvBalanceCount;
            MediumTextView balanceCountText = ViewBindings.findChildViewById(rootView, id);
            if (balanceCountText == null) {
                break missingId;
            }

            // The id named view resolves to an ImageView here; it must exist for inflate to
            // succeed but is not stored.
            id = R.id.view;
            ImageView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Four of the six located views are passed on; tvBalance and view are dropped after
            // their checks.
            return new ActivityRechargeBinding((ConstraintLayout) rootView, rechargeButton, recyclerView,
                    toolbarBinding, balanceCountText);
        }
        // If, say, btRecharge and rv were both absent, the message would name btRecharge, since
        // that check runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
