/*
 * Inflates the item_store layout and checks that five children exist under its ConstraintLayout
 * root: iv_svg, tv_coin, tv_name, tv_time and tvUsing. The root is wrapped only when all five are
 * found. Otherwise a NullPointerException names the first missing ID. getRoot returns the root for
 * the caller to attach.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.user.R;

public final class ItemStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemStoreBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_store, null, false);

        int id;
        // The search order is fixed, so a break leaves id at the first absent view. For example,
        // with tv_name missing, tv_time and tvUsing are never looked up.
        missingId:
        {
            // This layout mixes snake_case IDs with the camelCase tvUsing. Each R.id name must
            // match the XML id exactly, so renaming one side breaks this lookup.
            id = R.id.iv_svg;
            ImageView ivSvg = ViewBindings.findChildViewById(rootView, id);
            if (ivSvg == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            MediumTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            MediumTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUsing;
            TextView tvUsing = ViewBindings.findChildViewById(rootView, id);
            if (tvUsing == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // ConstraintLayout.
            return new ItemStoreBinding((ConstraintLayout) rootView);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
