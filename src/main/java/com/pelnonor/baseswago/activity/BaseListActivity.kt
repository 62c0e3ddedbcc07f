/*
 * Fixes the start-up order of a paged list screen. It sets the layout manager, configures the list
 * with the adapter, page 1, refresh mode and the load callback, and runs the subclass hooks. A
 * refresh comes last, and subclasses supply the parts but cannot override initViews.
 */
package com.pelnonor.baseswago.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView

abstract class BaseListActivity<T : ViewBinding, E> : BaseActivity<T>() {
    private val startPage = 1

    final override fun initViews() {
        getRecyclerView().getRecyclerView()?.layoutManager = createLayoutManager()
        getRecyclerView().setup(
            adapter = createAdapter(),
            page = startPage,
            isRefresh = true,
            hasMore = true,
            loadData = createLoadListener()
        )
        initListListeners()
        initListViews()
        // This comes after the subclass hooks so their listeners exist before the first refresh.
        getRecyclerView().refresh()
    }

    abstract fun getRecyclerView(): PelnonorRecyclerView<E>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createAdapter(): BaseQuickAdapter<E,*>

    abstract fun createLoadListener(): (Int) -> Unit

    abstract fun initListListeners()
    abstract fun initListViews()
}
