/*
 * Builds one inflated layout holding a SwipeRefreshLayout, a RecyclerView and a
 * MultiStateContainer, and hands paging and state display to a PelnonorRefreshUtil created in
 * setup. setup must come first, because until then refreshUtil is null and showError, setData,
 * refresh and appendData do nothing. Callers pass a loader that receives a page number, then feed
 * the results back through setData or appendData.
 */
package com.pelnonor.baseswago.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.databinding.LayoutRefreshBinding
import com.pelnonor.baseswago.util.PelnonorRefreshUtil
import com.zy.multistatepage.MultiStateContainer

class PelnonorRecyclerView<E>(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * These are assigned from the binding in init, which is what lets setup unwrap them with !!.
     */
    private var recyclerView: RecyclerView?
    private var stateContainer: MultiStateContainer?
    private var refreshLayout: SwipeRefreshLayout?

    private var refreshUtil: PelnonorRefreshUtil<E>? = null

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    init {
        // The binding is inflated without a parent, so nothing is attached until addView puts the
        // swipe-refresh view inside this FrameLayout.
        val inflate = LayoutRefreshBinding.inflate(LayoutInflater.from(context))
        recyclerView = inflate.recyclerView
        stateContainer = inflate.container
        refreshLayout = inflate.swipeRefresh
        addView(inflate.swipeRefresh)
    }


    fun showError() {
        refreshUtil?.loadError()
    }

    fun setData(data: List<E>?) {
        // The list is reported with more pages still available.
        refreshUtil?.onFetchDataFinish(data, haveMore = true, isUseRefreshLayout = true)
    }

    fun refresh() {
        refreshUtil?.refresh(true)
    }

    fun setup(
        adapter: BaseQuickAdapter<E, *>,
        page: Int,
        isRefresh: Boolean,
        hasMore: Boolean,
        loadData: (page: Int) -> Unit
    ) {
        recyclerView?.adapter = adapter
        // Each call builds a new helper from the given start page, refresh flag, more-pages flag
        // and loader, and replaces any earlier helper. The adapter is set on the recycler before
        // the helper is built.
        refreshUtil = PelnonorRefreshUtil(
            adapter,
            recyclerView!!,
            refreshLayout!!,
            stateContainer!!,
            page,
            isRefresh,
            hasMore,
            (loadData)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun <T : Any> appendData(view: PelnonorRecyclerView<T>, data: List<T>?) {
            // Unlike setData, this reports that no further pages exist.
            view.refreshUtil?.onFetchDataFinish(data, haveMore = false, isUseRefreshLayout = true)
        }
    }
}
