/*
 * Inflates the item_room_manager layout with no parent. It verifies that ivAvatar, tvCreateTime,
 * tvDelete and tvName all exist under its ConstraintLayout root, then wraps that root. The four
 * lookups run in order and the first miss aborts with NullPointerException naming the ID. getRoot
 * returns the root for the caller to attach.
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
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRoomManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemRoomManagerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_room_manager, null, false);

        int id;
        // Labeled block: if tvCreateTime is absent, the break leaves id at R.id.tvCreateTime.
        // tvDelete and tvName then go unchecked, and the message names tvCreateTime.
        missingId:
        {
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            RegularTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            // tvDelete is expected as a MediumTextView here, whereas ItemRoomBlackBinding expects
            // a RegularTextView. The declared type governs the cast, so each layout must match its
            // own binding.
            MediumTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvName;
            BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemRoomManagerBinding((ConstraintLayout) rootView);
        }
        // getResourceName converts the numeric ID to a readable name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
