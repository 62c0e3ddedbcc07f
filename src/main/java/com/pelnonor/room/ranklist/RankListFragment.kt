/*
 * Shows one room's rank list of a given type in a paged list run by the base list fragment.
 * newInstance stores roomId and type as arguments, initViews copies them into fields, and the
 * load-more lambda uses them to ask RoomOtherVm for further pages. observeData appends each page
 * it receives, shows an error when the page is null, and passes the view model's string updates to
 * callback.
 */
package com.pelnonor.room.ranklist

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.fragment.BaseListFragment
import com.pelnonor.baseswago.model.live.RankListModel
import com.pelnonor.room.databinding.FragmentRankListBinding
import com.pelnonor.room.vm.RoomOtherVm

class RankListFragment : BaseListFragment<FragmentRankListBinding, RankListModel.ListBean>() {

    companion object {
        fun newInstance(roomId: String, type: Int) = RankListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("roomId", roomId)
            }
        }
    }

    /**
     * Set by the host to receive each string the view model emits; nothing is delivered while it
     * is null.
     */
    var callback: ((String) -> Unit)? = null

    private val viewModel by viewModels<RoomOtherVm>()

    private var type = 1
    private var roomId = ""

    @Suppress("UNCHECKED_CAST")
    private val rankRecyclerView by lazy {
        // Read on first use, so it relies on binding being ready by then.
        binding.rv as PelnonorRecyclerView<RankListModel.ListBean>
    }

    private val rankAdapter by lazy { RankListAdapter() }

    private val rankLayoutManager by lazy { LinearLayoutManager(context) }

    private val loadMoreAction: (Int) -> Unit = {
        if (roomId.isNotEmpty()) {
            // Requests the page after the one passed in, so 1 becomes page 2; with an empty roomId
            // nothing is loaded.
            viewModel.loadRank(roomId, type, it + 1)
        }
    }

    override val recyclerView: PelnonorRecyclerView<RankListModel.ListBean>
        get() = rankRecyclerView

    @Suppress("UNCHECKED_CAST")
    override val adapter: BaseQuickAdapter<RankListModel.ListBean, *>
        get() = rankAdapter as BaseQuickAdapter<RankListModel.ListBean, out BaseViewHolder>

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return rankLayoutManager
    }

    override val onLoadMore: (Int) -> Unit
        get() = loadMoreAction

    override fun initViews() {
        arguments?.let {
            type = it.getInt("type", 1)
            // Missing arguments keep type 1 and an empty roomId, and an empty roomId turns
            // load-more off.
            roomId = it.getString("roomId", "")
        }
    }

    override fun observeData() {
        viewModel.getRankList().observe(this) {
            it?.let {
                PelnonorRecyclerView.appendData(recyclerView, it)
            } ?: recyclerView.showError()
        }

        viewModel.getStringLiveData().observe(this) {
            callback?.invoke(it!!)
        }

    }

}
