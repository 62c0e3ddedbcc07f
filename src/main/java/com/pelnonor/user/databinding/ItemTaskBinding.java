/*
 * Inflates the item_task layout with no parent and checks that seven children are present under
 * its ConstraintLayout root. These are the clReceive container and six text views. The checks run
 * in a fixed order, and the first missing ID ends inflate with a NullPointerException naming it.
 * When all are found, the root is wrapped and returned through getRoot.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.user.R;

public final class ItemTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemTaskBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_task, null, false);

        int id;
        // Labeled block: id tracks the view being searched. If tvRewardType is absent, the break
        // leaves id at R.id.tvRewardType, and tvRewardTypeValue, tvStatus and tvTitle are never
        // searched.
        missingId:
        {
            id = R.id.clReceive;
            // clReceive is itself a ConstraintLayout nested below the root. Like the text views,
            // it is looked up among the root's descendants.
            ConstraintLayout clReceive = ViewBindings.findChildViewById(rootView, id);
            if (clReceive == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvReward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tvRewardType;
            TextView tvRewardType = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardType == null) {
                break missingId;
            }

            id = R.id.tvRewardTypeValue;
            TextView tvRewardTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTypeValue == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The cast requires the layout's root
            // element to be a ConstraintLayout.
            return new ItemTaskBinding((ConstraintLayout) rootView);
        }
        // getResourceName converts the stored ID into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
