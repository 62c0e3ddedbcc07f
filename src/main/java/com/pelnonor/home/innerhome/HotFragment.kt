/*
 * Shows a two-column grid of MomentModel items under a horizontal strip of labels from the app
 * config, with a banner header above the grid. Picking a label updates selectedLabelId and
 * refreshes the list, and onLoadMore builds each page request from that id and the last loaded
 * position. Results come back through HomeVm's hotMoments and banners LiveData, which observeData
 * binds to the list and the banner. A string stored in SpUtil under "hotCloseRoomed" carries a
 * moment id to drop from the loaded data on the next onResume.
 */
package com.pelnonor.home.innerhome

import android.view.View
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
import com.pelnonor.home.databinding.LayoutViewHeaderBinding
import com.youth.banner.indicator.CircleIndicator
import app.config.AppConfig
import listeners.HotBannerListener
import app.listeners.HotItemClickListener

class HotFragment : BaseListFragment<FragmentHotBinding, MomentModel>() {
    /**
     * Label id sent with every page request; stays 0 when no config label matches the default.
     */
    private var selectedLabelId = 0
    /**
     * Adapter position of the highlighted label, used to clear its flag on the next click; it
     * starts at 0 even when no label was matched.
     */
    private var selectedLabelIndex = 0
    private var defaultLabelId = 0
    /**
     * Cleared at the end of the first onResume, so refreshData does nothing before then.
     */
    private var isFirstLoad = true
    companion object {
        const val INITIAL_INDEX = 0
    }
    override val recyclerView : PelnonorRecyclerView<MomentModel> by lazy { binding.pelnonorRecyclerView as PelnonorRecyclerView<MomentModel> }
    override val adapter : BaseQuickAdapter<MomentModel, *> by lazy { HomeAdapter() }
    /**
     * Two spans, so moments lay out in two columns.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context,2)

    private val viewModel: HomeVm by viewModels()
    private var headerBinding: LayoutViewHeaderBinding? = null
    private val imageList = ArrayList<Any>()
    private val bannerAdapter by lazy {
        ImageAdapter(imageList)
    }

    /**
     * Requests the page after the last loaded position, e.g. lastPos 19 asks from 20, filtered by
     * the current selectedLabelId.
     */
    override val onLoadMore: (Int) -> Unit = { lastPos ->
        viewModel.requestData2(callback = HomeDataRequestBlock(lastPos + 1, selectedLabelId, viewModel))
    }

    override fun shouldLoadOnStart(): Boolean {
        return false
    }
    override fun observeData() {
        // A null list is treated as a failed load and shows the error state instead of clearing
        // the items.
        viewModel.hotMoments.observe(this) {
            it?.let { moments ->
                recyclerView.setData(moments)
            } ?: let {
                recyclerView.showError()
            }
        }

        // Null and empty banner lists both hide the banner; only a non-empty list replaces its
        // images.
        viewModel.banners.observe(this) {
            it?.let { data ->
                if (data.isEmpty()) {
                    headerBinding?.banner?.visibility = View.GONE
                } else {
                    // Refills imageList in place, the same list object bannerAdapter was built
                    // with, before notifying it.
                    imageList.clear()
                    imageList.addAll(data)
                    headerBinding?.banner?.visibility = View.VISIBLE
                    bannerAdapter.notifyDataSetChanged()
                }
            } ?: let {
                headerBinding?.banner?.visibility = View.GONE
            }
        }
    }
    override fun initViews() {
        // Resets the closed-room marker so the first onResume finds "0" and removes nothing.
        SpUtil.putString("hotCloseRoomed", "0")
        val configModel = AppConfig.readConfigModel()
        configModel?.let { model ->
            if (model.language_lables.isNullOrEmpty().not()) {
                //根据语言选择默认标签
                defaultLabelId = when (PelnonorInfo.languageId) {
                    // Language ids 3 and 4 both default to label id 3, 5 defaults to label 5, and
                    // any other to 0.
                    3, 4 -> 3
                    5 -> 5
                    else -> 0
                }
                context?.let {
                    val labelAdapter = LabelAdapter()
                    binding.labelRecyclerView.layoutManager =
                        LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
                    binding.labelRecyclerView.adapter = labelAdapter
                    // Flags are set on the config labels before setNewData, so convert draws the
                    // default label highlighted on its first bind.
                    model.language_lables?.forEachIndexed { i, element ->
                        if (defaultLabelId == element.id) {
                            element.isSelected = true
                            selectedLabelId = element.id
                            selectedLabelIndex = i
                        }
                    }
                    labelAdapter.setNewData(model.language_lables)
                    // Clears the old highlight, sets the new one, redraws only those two rows,
                    // then stores the new id before refresh so later page requests use it.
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

        // Inflated against the inner RecyclerView for layout params but not attached to it;
        // addHeaderView places it above the grid.
        headerBinding = LayoutViewHeaderBinding.inflate(layoutInflater, recyclerView.getRecyclerView())
        adapter.addHeaderView(headerBinding?.root)

        headerBinding?.let { binding->
            binding.banner?.addBannerLifecycleObserver(this) //添加生命周期观察者
                ?.setAdapter(bannerAdapter)
                ?.setIndicator(CircleIndicator(context))
                ?.setOnBannerListener(HotBannerListener)
        }

        recyclerView.getRecyclerView()?.addItemDecoration(HomeGridItemDecoration())
        adapter.setOnItemClickListener(HotItemClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Any value other than "0" is taken as a moment id; matching items are removed from the
        // adapter's data and the marker is reset, so they are removed only once.
        val closedRoomId = SpUtil.readString("hotCloseRoomed")
        if (closedRoomId != "0") {
            adapter.getData().removeAll { it.id == closedRoomId }
            adapter.notifyDataSetChanged()
            SpUtil.putString("hotCloseRoomed", "0")
        }
        isFirstLoad = false
    }

    fun refreshData() {
        if (!isFirstLoad) {
            recyclerView.refresh()
        }
    }
}
