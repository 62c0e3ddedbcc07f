/*
 * Inflates the item_room_black layout and confirms that its ConstraintLayout root contains
 * ivAvatar, tvDelete and tvName, searched in that order. A missing view stops the search at once
 * and raises NullPointerException naming it. Otherwise the root is wrapped, and getRoot returns it
 * for the caller to attach.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only the root is held. The children found during inflate act as presence checks and are not
 * stored.
 */
public final class ItemRoomBlackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemRoomBlackBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemRoomBlackBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_room_black, null, false);

        int id;
        missingId:
        {
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            // findChildViewById is generic, so the declared type sets the expected class. A view
            // with this ID but of another class fails on assignment with ClassCastException.
            RegularTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvName;
            BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout.
            return new ItemRoomBlackBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
