/*
 * Shows the anchor's blocked users as a paged list and lets a row be unblocked. Pages arrive
 * through userVm.roomBlack and are appended to the recycler view, and onLoadMore asks for each
 * next page. A delete tap reaches onDeleteClick through the companion method, which queues the row
 * in pendingRows and calls handleVm.blackUser. Each blackState result then takes the oldest queued
 * row and removes it only when the state is 0, so results must arrive in request order.
 */
package com.pelnonor.user.black

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.HandleVm
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.fragment.BaseListFragment
import com.pelnonor.baseswago.model.mine.RoomBlack
import com.pelnonor.baseswago.util.AnchorBlackClickListener
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.user.adapter.RoomBlackAdapter
import com.pelnonor.user.databinding.FragmentBlackBinding

/**
 * 主播黑名单
 */
class AnchorBlackFragment : BaseListFragment<FragmentBlackBinding, RoomBlack>() {

    private val userVm : UserVm by viewModels()
    private val handleVm : HandleVm by viewModels()

    /**
     * Rows waiting for a handleBlack result, oldest first; each result takes the oldest.
     */
    private val pendingRows = ArrayList<RoomBlack>()

    override fun observeData() {
        userVm.roomBlack().observe(this){
            // A null page means the load failed and shows the error view; a non-null page, even an
            // empty one, is appended.
            if (it == null) {
                recyclerView.showError()
            } else {
                PelnonorRecyclerView.appendData(recyclerView, it)
            }
        }
        handleVm.blackState.observe(this){
            // Only state 0 removes the oldest pending row; any other value leaves the list unchanged.
            val row = if (pendingRows.isEmpty()) null else pendingRows.removeAt(0)
            // The row is matched by identity, not equality, so a row that is no longer in the list
            // after a reload matches nothing and is not removed.
            val index = adapter.data.indexOfFirst { item -> item === row }
            if (it == 0 && index >= 0){
                adapter.data.removeAt(index)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initViews() {
        recyclerView.getRecyclerView()?.addItemDecoration(VerticalItemDecoration())
        adapter.setOnItemChildClickListener(AnchorBlackClickListener(this))
    }

    private fun onDeleteClick(position: Int) {
        // An out-of-range position queues nothing and sends no request, so pendingRows stays
        // paired with the results.
        if (adapter.data.size > position) {
            pendingRows.add(adapter.data[position])
            handleVm.blackUser(adapter.data[position].black_user_id, 1, 0)
        }
    }

    override val recyclerView: PelnonorRecyclerView<RoomBlack> by lazy { binding.recyclerView as PelnonorRecyclerView<RoomBlack> }
    override val adapter: BaseQuickAdapter<RoomBlack, *> by lazy { RoomBlackAdapter() }
    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)
    /**
     * Pages are requested one after start: with start 0, loadRoomBlack receives 1.
     */
    override val onLoadMore: (Int) -> Unit = {start->
        userVm.loadRoomBlack(start+1)
    }

    inner class VerticalItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Gives every item, the first included, a 20dp top gap and no other offset.
            outRect.set(0, DpPxUtil.dip2px(20f), 0, 0)
        }
    }

    companion object {
        const val START_PAGE = 0

        /**
         * The private onDeleteClick is reached only through this static entry, which the click
         * listener can call from outside the class.
         */
        @JvmStatic
        fun onDeleteClick(fragment: AnchorBlackFragment, position: Int) = fragment.onDeleteClick(position)
    }

}
