/*
 * Adapts BaseQuickAdapter item clicks on a gift list to GiftPagerAdapter.Companion.onGiftClicked.
 * It passes the adapter, item list and view holder captured at construction along with the clicked
 * position.
 */
package app.rewards;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnonor.room.gift.GiftPagerAdapter;

import java.util.ArrayList;

public final class GiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final GiftPagerAdapter giftPagerAdapter;
    public final ArrayList items;
    public final BaseViewHolder holder;

    public GiftItemClickListener(GiftPagerAdapter giftPagerAdapter, ArrayList arrayList, BaseViewHolder baseViewHolder) {
        this.giftPagerAdapter = giftPagerAdapter;
        this.items = arrayList;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The adapter and view handed to this callback are ignored; only the position changes from
        // one click to the next.
        GiftPagerAdapter.Companion.onGiftClicked(giftPagerAdapter, items, holder, position);
    }
}
