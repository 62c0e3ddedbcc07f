/*
 * Shows a paged list of room managers on top of BaseListActivity, which gets its adapter, layout
 * manager, recycler view and page loader through the create and get overrides. Each page arrives
 * through the view model's listItems LiveData and is appended, and a null value shows the error
 * state. Any change to count, such as one after a delete confirmed in DeleteClickListener,
 * refreshes the list.
 */
package com.pelnonor.user.roommanager

import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.activity.BaseListActivity
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.databinding.LayoutListBinding
import com.pelnonor.baseswago.model.ListBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.user.R

@Route(path = "/user/RoomManagerActivity")
class RoomManagerActivity : BaseListActivity<LayoutListBinding, ListBean>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    internal val viewModel by viewModels<UserVm>()
    /**
     * Kept lazy so binding is not read while the activity is still being constructed.
     */
    private val recyclerView = lazy { binding.pelnonorRv as PelnonorRecyclerView<ListBean> }
    private val adapter = lazy { RoomManagerAdapter() }
    private val layoutManager = lazy { LinearLayoutManager(this@RoomManagerActivity) }

    /**
     * Passes the page index plus one, so an index of 0 requests page 1.
     */
    private val pageLoader: (Int) -> Unit = {
        viewModel.loadRoomManagers(it + 1)
    }

    override fun createAdapter(): BaseQuickAdapter<ListBean, *> {
        return adapter.value
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager.value
    }

    override fun createLoadListener(): (Int) -> Unit {
        return pageLoader
    }

    override fun getRecyclerView(): PelnonorRecyclerView<ListBean> {
        return recyclerView.value
    }

    override fun initListViews() {
        viewModel.listItems().observe(this) {
            if (it == null) {
                getRecyclerView().showError()
            } else {
                PelnonorRecyclerView.appendData(getRecyclerView(), it)
            }
        }
        // The count value itself is unused; only the fact that it changed matters.
        viewModel.count().observe(this) {
            getRecyclerView().refresh()
        }
    }

    override fun initListListeners() {
        recyclerView.value.getRecyclerView()?.addItemDecoration(ListItemDecoration())
        binding.toolbar.tvTitle.text =
            AppContext.getContext().resources.getString(R.string.room_manager)
        bindBackButton(binding.toolbar.ivBack)

        // Delete taps on each row go to DeleteClickListener, which reads rows back through
        // createAdapter.
        createAdapter()
            .setOnItemChildClickListener(DeleteClickListener(this@RoomManagerActivity))
    }

    inner class ListItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Gives every row a 20dp top gap and no other offset, since DEFAULT_VALUE is 0 px.
            outRect.set(
                DEFAULT_VALUE,
                DpPxUtil.dip2px(20f),
                DEFAULT_VALUE,
                DEFAULT_VALUE
            )
        }
    }
}
