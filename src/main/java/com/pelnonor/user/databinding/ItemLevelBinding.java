/*
 * Inflates item_level without a parent and checks that its LinearLayout root contains tvNextExp
 * and tvNextLevel. It then wraps the root so getRoot can return it, and throws
 * NullPointerException naming the first view it cannot find.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.user.R;

public final class ItemLevelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemLevelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_level, null, false);
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before the missing-ID check is reached.
        LinearLayout root = (LinearLayout) rootView;

        int id;
        // id is set before each search, so a break leaves it naming the absent view. If tvNextExp
        // is missing, tvNextLevel is not searched at all.
        missingId:
        {
            id = R.id.tvNextExp;
            MediumTextView tvNextExp = ViewBindings.findChildViewById(rootView, id);
            if (tvNextExp == null) {
                break missingId;
            }

            id = R.id.tvNextLevel;
            MediumTextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvNextLevel == null) {
                break missingId;
            }

            return new ItemLevelBinding(root);
        }
        // Converts the numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
