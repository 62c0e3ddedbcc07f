/*
 * Inflates the item_follow_fan layout without a parent and wraps its ConstraintLayout root in a
 * ViewBinding. The constructor is private, so inflate is the only way to build an instance.
 * inflate checks nine child IDs in a fixed order and throws on the first one it cannot find. On
 * success, getRoot hands the root back for the caller to attach.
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

import com.pelnonor.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only the inflated root. The children found in inflate serve as presence checks and are not
 * kept as fields.
 */
public final class ItemFollowFanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemFollowFanBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemFollowFanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, no parent is used to generate layout params
        // for the root element, and the caller attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.item_follow_fan, null, false);

        int id;
        // Labeled block: id is assigned before each search, so a failed lookup breaks out with id
        // still naming that view. For example, if ivCup is absent, id equals R.id.ivCup, ivSex and
        // the views after it are never searched, and the message names ivCup.
        missingId:
        {
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivCrown;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.ivCup;
            ImageView ivCup = ViewBindings.findChildViewById(rootView, id);
            if (ivCup == null) {
                break missingId;
            }

            id = R.id.ivSex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvAgent;
            ImageView tvAgent = ViewBindings.findChildViewById(rootView, id);
            if (tvAgent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOfficial;
            TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficial == null) {
                break missingId;
            }

            id = R.id.tvSign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            // Reached only when all nine lookups return a view. The cast throws ClassCastException
            // if the layout's root element is not a ConstraintLayout.
            return new ItemFollowFanBinding((ConstraintLayout) rootView);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
