/*
 * Inflates the item_letter layout, whose root is itself a TextView with no required children, and
 * exposes that view through getRoot.
 */
package com.pelnonor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnonor.user.R;

public final class ItemLetterBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemLetterBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_letter, null, false);
        // A null root is reported as NullPointerException. Otherwise the cast below throws
        // ClassCastException if the root is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLetterBinding((TextView) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
