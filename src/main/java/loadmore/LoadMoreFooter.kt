/*
 * Supplies the list adapter's load-more footer from a custom layout in this app's resources, while
 * the loading, failed and ended views use the library's ids.
 */
package loadmore

import com.chad.library.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * 加载更多
 */
class LoadMoreFooter : LoadMoreView() {

    override fun getLayoutId(): Int {
        return com.pelnonor.baseswago.R.layout.custom_view_load_more
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }
}
