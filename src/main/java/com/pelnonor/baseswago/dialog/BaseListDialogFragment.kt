/*
 * A list dialog base that wires a PelnonorRecyclerView in a fixed order inside onViewCreated. It
 * sets the layout manager, calls setup, runs the subclass hooks and then loads data with refresh.
 */
package com.pelnonor.baseswago.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.room.audio.AudioCanInviteDialog
import com.pelnonor.room.hongbao.RedDetailListDialog

abstract class BaseListDialogFragment<T : ViewBinding, E> : BaseDFragment<T>() {

    private val spanCount: Int = 1

    abstract fun initViews()
    abstract fun setupListeners()
    abstract fun getAdapter() : BaseQuickAdapter<E, *>
    abstract fun getRecyclerView() : PelnonorRecyclerView<E>
    abstract fun getLayoutManager(): RecyclerView.LayoutManager
    abstract fun getOnItemClick(): (Int) -> Unit

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before setup, so setup already sees it.
        getRecyclerView().getRecyclerView()?.layoutManager = getLayoutManager()
        getRecyclerView().setup(
            getAdapter(),
            spanCount,
            shouldShowInvite(),
            this !is RedDetailListDialog,
            getOnItemClick()
        )
        initViews()
        setupListeners()
        // Runs last, so views and listeners exist before data loads.
        getRecyclerView().refresh()
    }

    /**
     * True for every subclass except AudioCanInviteDialog unless overridden.
     */
    open fun shouldShowInvite() = this !is AudioCanInviteDialog
}
