/*
 * Shows a paged list of blocked accounts and removes an account when a child view in its row is
 * tapped. The tap first calls IMUtil.deleteBlackList for that account. Only when that call's
 * callback runs is the row queued and UserVm.addToBlacklist called with the account and 1. Each
 * later emission from addBlacklistLiveData removes the oldest queued row, so the queue's order
 * must match the order in which results arrive. Rows come from UserVm.blacklist and are appended,
 * while a null emission shows the list's error state.
 */
package com.pelnonor.user.black

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.fragment.BaseListFragment
import com.pelnonor.baseswago.model.BlackListModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.IMUtil
import com.pelnonor.user.adapter.BlackListAdapter
import com.pelnonor.user.databinding.FragmentBlackBinding

class BlackMessageFragment : BaseListFragment<FragmentBlackBinding, BlackListModel.ListBean>() {

    private val userVm by viewModels<UserVm>()
    /**
     * Position of the row most recently tapped for removal.
     */
    private var lastPos = -1
    /**
     * Rows whose removal is in flight, oldest first. Each remove result deletes the oldest one.
     */
    private val pendingRemovals = mutableListOf<BlackListModel.ListBean>()


    override fun observeData() {
        userVm.blacklist().observe(this) {
            if (it == null) {
                recyclerView.showError()
            } else {
                PelnonorRecyclerView.appendData(recyclerView, it.list)
            }
        }
        // Any emitted result removes the oldest pending row, whatever its value.
        userVm.addBlacklistLiveData().observe(this){
            if (pendingRemovals.isNotEmpty()) {
                // Removal is by item rather than by index, because earlier removals may have
                // shifted positions since the tap. The full redraw then covers whatever moved.
                adapter.data.remove(pendingRemovals.removeAt(0))
                adapter.notifyDataSetChanged()
            }
        }
    }

    private val listAdapter by lazy { BlackListAdapter() }
    override val adapter: BaseQuickAdapter<BlackListModel.ListBean, *> get() = listAdapter

    override fun initViews() {
        recyclerView.getRecyclerView()?.addItemDecoration(VerticalItemDecoration())
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position]
            lastPos = position
            // The account is wrapped in a one-element list for the IM call.
            IMUtil.deleteBlackList(ArrayList<String>().apply {
                add(item.user_account)
            }){
                // The row is queued only inside the IM callback, so a tap whose callback never
                // runs leaves the list unchanged.
                pendingRemovals.add(item)
                userVm.addToBlacklist(item.user_account,1)
            }
        }
    }

    inner class VerticalItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            outRect.set(0, DpPxUtil.dip2px(20f), 0, 0)
        }
    }

    private val linearLayoutManager by lazy { LinearLayoutManager(context) }
    override fun createLayoutManager(): RecyclerView.LayoutManager = linearLayoutManager

    /**
     * The page number passed in is raised by one before loading, so page 1 requests page 2.
     */
    override val onLoadMore: (page: Int) -> Unit = { userVm.loadBlacklist(it + 1) }

    @Suppress("UNCHECKED_CAST")
    override val recyclerView by lazy { binding.recyclerView as PelnonorRecyclerView<BlackListModel.ListBean> }


}
