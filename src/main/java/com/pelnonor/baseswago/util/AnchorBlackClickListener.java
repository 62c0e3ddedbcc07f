package com.pelnonor.baseswago.util;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnonor.user.black.AnchorBlackFragment;

/** Forwards adapter clicks on the blacklist to AnchorBlackFragment. */
public final class AnchorBlackClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Typed as Object and cast on each click. Anything other than an AnchorBlackFragment throws
     * ClassCastException.
     */
    public final Object fragment;

    public AnchorBlackClickListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The adapter position goes straight to onDeleteClick, which checks it against the list.
        AnchorBlackFragment.onDeleteClick((AnchorBlackFragment) this.fragment, position);
    }
}
