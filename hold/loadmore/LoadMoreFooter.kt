package loadmore

import com.chad.library.R
import x0.a_2

/**
 * 加载更多
 */
class LoadMoreFooter : a_2() {

    /**
     * The layout comes from the app module, while the view ids below come from the library's R.
     */
    override fun b(): Int {
        return com.pelnonor.baseswago.R.layout.custom_view_load_more
    }

    override fun c(): Int {
        return R.id.load_more_load_end_view
    }

    override fun d(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun f(): Int {
        return R.id.load_more_loading_view
    }
}
