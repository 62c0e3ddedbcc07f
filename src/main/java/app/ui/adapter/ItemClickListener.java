/*
 * Adapter item-click listener that forwards the clicked position, together with the stored
 * fragment and activity, to BaseComFragment.onSeatClicked.
 */
package app.ui.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnonor.room.base.BaseComFragment;

public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BaseComFragment fragment;
    public final FragmentActivity csActivity;

    public ItemClickListener(BaseComFragment fragment, FragmentActivity csActivity) {
        this.fragment = fragment;
        this.csActivity = csActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the position is passed on, along with the fragment and activity supplied at
        // construction.
        BaseComFragment.onSeatClicked(fragment, csActivity, position);
    }
}
