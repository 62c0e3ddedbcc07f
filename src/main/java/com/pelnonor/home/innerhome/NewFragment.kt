/*
 * Shows a two-column grid of MomentModel items filtered by a label chosen from a horizontal strip
 * built from the app config. Label clicks update selectedLabelId and refresh the list, and
 * onLoadMore turns that id and the last loaded position into a HomeListRequestBlock for HomeVm,
 * whose followMoments LiveData feeds the grid. A moment id stored in SpUtil under "newCloseRoomed"
 * is removed from the loaded data on the next onResume.
 */
package com.pelnonor.home.innerhome

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.fragment.BaseListFragment
import com.pelnonor.baseswago.model.Label
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.home.databinding.FragmentHotBinding
import app.config.AppConfig
import app.listeners.NewItemClickListener

class NewFragment : BaseListFragment<FragmentHotBinding, MomentModel>() {
    /**
     * Label id passed with each page request; stays 0 when no config label matches the default.
     */
    private var selectedLabelId = 0
    private var selectedLabelIndex = 0
    private var defaultLabelId = 0
    /**
     * Becomes false after the first onResume; from then on refreshData reloads the list.
     */
    private var isFirstLoad = true
    companion object {
        const val INITIAL_INDEX = 0
    }
    override val recyclerView : PelnonorRecyclerView<MomentModel> by lazy { binding.pelnonorRecyclerView as PelnonorRecyclerView<MomentModel> }
    override val adapter : BaseQuickAdapter<MomentModel, *> by lazy { HomeAdapter() }
    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context,2)

    private val viewModel: HomeVm by viewModels()

    /**
     * Asks for the page after the last loaded position, e.g. lastPos 9 requests from 10, with the
     * constant 2 as first argument and the current label id.
     */
    override val onLoadMore: (Int) -> Unit = { lastPos ->
        viewModel.requestData2(callback = HomeListRequestBlock(2, lastPos + 1, selectedLabelId, viewModel))
    }

    override fun shouldLoadOnStart(): Boolean {
        return false
    }

    override fun observeData() {
        // A null result shows the error state; any list, even an empty one, is handed to setData.
        viewModel.followMoments.observe(this) {
            it?.let { moments ->
                recyclerView.setData(moments)
            } ?: let {
                recyclerView.showError()
            }
        }
    }

    override fun initViews() {
        // Resets the marker so the first onResume finds "0" and removes nothing.
        SpUtil.putString("newCloseRoomed", "0")
        val configModel = AppConfig.readConfigModel()
        configModel?.let { model ->
            if (model.language_lables.isNullOrEmpty().not()) {
                //根据语言选择默认标签
                defaultLabelId = when (PelnonorInfo.languageId) {
                    // Language ids 3 and 4 map to default label 3, 5 to label 5, and others to 0;
                    // with no matching label none is flagged here.
                    3, 4 -> 3
                    5 -> 5
                    else -> 0
                }
                context?.let {
                    val labelAdapter = LabelAdapter()
                    binding.labelRecyclerView.layoutManager =
                        LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
                    binding.labelRecyclerView.adapter = labelAdapter
                    // Marks the default label on the config objects before setNewData, so its
                    // first bind shows it highlighted.
                    model.language_lables?.forEachIndexed { i, element ->
                        if (defaultLabelId == element.id) {
                            element.isSelected = true
                            selectedLabelId = element.id
                            selectedLabelIndex = i
                        }
                    }
                    labelAdapter.setNewData(model.language_lables)
                    // Deselects the previous label, selects the clicked one, redraws only those
                    // two rows and stores the new id before refresh so reloaded pages use it.
                    labelAdapter.setOnItemClickListener { _, _, position ->
                        (labelAdapter.getData()[selectedLabelIndex] as Label).isSelected = false
                        (labelAdapter.getData()[position] as Label).isSelected = true
                        labelAdapter.notifyItemChanged(selectedLabelIndex)
                        labelAdapter.notifyItemChanged(position)
                        selectedLabelIndex = position
                        selectedLabelId = (labelAdapter.getData()[position] as Label).id
                        recyclerView.refresh()
                    }
                }
            }
        }
        recyclerView.getRecyclerView()?.addItemDecoration(ComGridItemDecoration())
        adapter.setOnItemClickListener(NewItemClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        val closedRoomId = SpUtil.readString("newCloseRoomed")
        // Any value other than "0" is a moment id; items with that id are removed, the grid is
        // redrawn and the marker is reset, so the removal happens once.
        if (closedRoomId != "0") {
            adapter.getData().removeAll { it.id == closedRoomId }
            adapter.notifyDataSetChanged()
            SpUtil.putString("newCloseRoomed", "0")
        }
        isFirstLoad = false
    }

    //刷新
    fun refreshData() {
        if (!isFirstLoad) {
            recyclerView.refresh()
        }
    }

}
