/*
 * Click listener that calls toggleCategory1Expanded on the store list activity it was built with,
 * whichever view is clicked.
 */
package store;

import android.view.View;

import com.pelnonor.user.store.StoreListActivity;

public final class Category1ExpandClickListener implements View.OnClickListener {
    public final StoreListActivity activity;

    public Category1ExpandClickListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, and the activity keeps the expanded state.
        activity.toggleCategory1Expanded();
    }
}
