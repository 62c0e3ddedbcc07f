/*
 * Shows the followed-users moment list as a two-column grid fed by HomeVm. Pages are requested
 * through onLoadMore and arrive through followMoments, where a null list shows the error state and
 * any other list is appended. A shared-preference value other than "0" names an item id, and that
 * item is removed on the next resume. refreshIfResumed reloads the list only once the first
 * onResume has run.
 */
package com.pelnonor.home.innerhome

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.FollowItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.fragment.BaseListFragment
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.home.databinding.FragmentHotBinding

class FollowFragment : BaseListFragment<FragmentHotBinding, MomentModel>() {

    private val viewModel: HomeVm by viewModels()
    private var firstResume = true

    override fun observeData() {
        viewModel.followMoments.observe(this) {
            if (it == null) {
                recyclerView.showError()
            } else {
                PelnonorRecyclerView.appendData(recyclerView, it)
            }
        }
    }

    override fun initViews() {
        // Resets the marker so that nothing is removed on the first resume.
        SpUtil.putString("followCloseRoomed", "0")
        binding.labelRecyclerView.visibility = View.GONE
        recyclerView.getRecyclerView()?.apply {
            addItemDecoration(ComGridItemDecoration())
        }
        adapter.setOnItemClickListener(FollowItemClickListener(this))
    }

    override val recyclerView: PelnonorRecyclerView<MomentModel> by lazy { binding.pelnonorRecyclerView as PelnonorRecyclerView<MomentModel> }
    /**
     * Passes the page number handed in plus one, so page 1 requests page 2.
     */
    override val onLoadMore: (page: Int) -> Unit = { viewModel.requestData2(callback = HomeListRequestBlock(3, it + 1, 0, viewModel)) }
    private val layoutManager: RecyclerView.LayoutManager by lazy { GridLayoutManager(context, 2) }
    override fun createLayoutManager(): RecyclerView.LayoutManager = layoutManager
    override val adapter: BaseQuickAdapter<MomentModel, *> by lazy { HomeAdapter() }

    override fun onResume() {
        super.onResume()
        val followCloseRoomed = SpUtil.readString("followCloseRoomed")
        if (followCloseRoomed != "0") {
            adapter.data.removeAll {
                return@removeAll it.id == followCloseRoomed
            }
            // removeAll edits the adapter's list directly, so a full notify is needed for the grid
            // to redraw.
            adapter.notifyDataSetChanged()
            SpUtil.putString("followCloseRoomed", "0")
        }
        // Cleared after the first resume, so refreshIfResumed does nothing until the fragment has
        // been shown once.
        firstResume = false
    }

    fun refreshIfResumed() {
        if (!firstResume) {
            recyclerView.refresh()
        }
    }
}
