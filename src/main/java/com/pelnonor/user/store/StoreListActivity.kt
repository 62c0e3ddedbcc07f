/*
 * Shows shop items in four three-column grids, one per product_category value from 1 to 4, with
 * the mode taken from the routed `type` extra (1 is the mall, 2 is dress up). loadData injects
 * `type` and sets the toolbar, and bindListeners asks StoreVm for the product list (mall) or the
 * store list (dress up). The LiveData observers sort the loaded items into four category lists
 * that the adapters display. In mall mode each grid first shows at most three items and the toggle
 * methods switch between that preview and the full list. Item clicks open StoreBuyDialog in mall
 * mode, or query an order and mark a single selected item in dress-up mode.
 */
package com.pelnonor.user.store

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners.RecyclerItemClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.model.mine.StoreItemBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.user.R
import com.pelnonor.user.databinding.ActivityStoreListBinding
import com.pelnonor.user.vm.StoreVm
import store.Category1ExpandClickListener
import store.Category2ExpandClickListener
import store.Category4ExpandClickListener

@Route(path = "/user/StoreListActivity")
class StoreListActivity : BaseXActivity<ActivityStoreListBinding>() {

    /**
     * Expansion state per category; false means the grid shows the three-item preview and the
     * toggle methods flip it.
     */
    private var expandedCategory1 = false
    private var expandedCategory2 = false
    private var expandedCategory3 = false
    private var expandedCategory4 = false

    /**
     * Activity-scoped view model whose LiveData feeds the two observers in setupContent.
     */
    private val viewModel: StoreVm by viewModels<StoreVm>()

    // 1: mall, 2: dress up
    @JvmField
    @Autowired(required = true)
    var type = 1

    /**
     * Each categoryN list holds every loaded item of that category, while its adapter may hold
     * only a three-item subList view of it.
     */
    private val category1List by lazy { ArrayList<StoreItemBean>() }
    /**
     * The lazy adapter reads `type` once, on first access, so a later change to `type` does not
     * reach an adapter already built.
     */
    val category1Adapter by lazy { StoreItemAdapter(type) }

    private val category2List by lazy { ArrayList<StoreItemBean>() }
    private val category2Adapter by lazy { StoreItemAdapter(type) }

    private val category3List by lazy { ArrayList<StoreItemBean>() }
    private val category3Adapter by lazy { StoreItemAdapter(type) }

    private val category4List by lazy { ArrayList<StoreItemBean>() }
    private val category4Adapter by lazy { StoreItemAdapter(type) }

    override fun setupContent() {
        // Configure RecyclerViews
        binding.enterRecyclerView.layoutManager = GridLayoutManager(this, 3)
        // Three columns match the three-item preview, so a collapsed category fills exactly one
        // row.
        binding.enterRecyclerView.adapter = category1Adapter

        binding.avatarRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.avatarRecyclerView.adapter = category2Adapter

        binding.badgeRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.badgeRecyclerView.adapter = category3Adapter

        binding.bubbleRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.bubbleRecyclerView.adapter = category4Adapter

        // Mall-mode result. Items are appended to the category lists here without clearing them
        // first, unlike the store observer below.
        viewModel.productListData.observe(this) { data ->
            if (data.isNullOrEmpty()){
                // On a null or empty result only the empty layout is shown, and the grids and the
                // "more" layouts keep their earlier state.
                binding.emptyLayout.visibility = View.VISIBLE
                return@observe
            }
            for (bean in data){
                // Items whose product_category is not 1 to 4 are dropped.
                when(bean.product_category){
                    1 -> category1List.add(bean)
                    2 -> category2List.add(bean)
                    3 -> category3List.add(bean)
                    4 -> category4List.add(bean)
                }
            }
            // The "more" row is shown only for a category that has items. The preview is at most
            // three items: 5 items give subList(0, 3), items 0 to 2, and 2 items give subList(0,
            // 2).
            if (category1List.isNotEmpty()) {
                binding.enterMoreLayout.visibility = View.VISIBLE
                category1Adapter.setNewData(category1List.subList(0, if (category1List.size > 3) 3 else category1List.size))
            }
            if (category2List.isNotEmpty()) {
                binding.avatarMoreLayout.visibility = View.VISIBLE
                category2Adapter.setNewData(category2List.subList(0, if (category2List.size > 3) 3 else category2List.size))
            }
            if (category3List.isNotEmpty()) {
                binding.badgeMoreLayout.visibility = View.VISIBLE
                category3Adapter.setNewData(category3List.subList(0, if (category3List.size > 3) 3 else category3List.size))
            }
            if (category4List.isNotEmpty()) {
                binding.bubbleMoreLayout.visibility = View.VISIBLE
                category4Adapter.setNewData(category4List.subList(0, if (category4List.size > 3) 3 else category4List.size))
            }
        }

        // Dress-up result. The lists are cleared first, so each emission replaces the previous
        // contents.
        viewModel.storeListData.observe(this) { data ->
            if (data.isNullOrEmpty()){
                binding.emptyLayout.visibility = View.VISIBLE
                return@observe
            }
            category1List.clear()
            category2List.clear()
            category3List.clear()
            category4List.clear()
            for (bean in data){
                when(bean.product_category){
                    1 -> category1List.add(bean)
                    2 -> category2List.add(bean)
                    3 -> category3List.add(bean)
                    4 -> category4List.add(bean)
                }
            }
            if (category1List.isNotEmpty()) {
                binding.enterMoreLayout.visibility = View.VISIBLE
                // The full list is shown with no preview, because the toggle methods return at
                // once in dress-up mode.
                category1Adapter.setNewData(category1List)
            }
            if (category2List.isNotEmpty()) {
                binding.avatarMoreLayout.visibility = View.VISIBLE
                category2Adapter.setNewData(category2List)
            }
            if (category3List.isNotEmpty()) {
                binding.badgeMoreLayout.visibility = View.VISIBLE
                category3Adapter.setNewData(category3List)
            }
            if (category4List.isNotEmpty()) {
                binding.bubbleMoreLayout.visibility = View.VISIBLE
                category4Adapter.setNewData(category4List)
            }
        }

        // More items click listeners
        binding.enterMoreLayout.setOnClickListener(Category1ExpandClickListener(this))

        binding.avatarMoreLayout.setOnClickListener(Category2ExpandClickListener(this))

        binding.badgeMoreLayout.setOnClickListener {
            toggleCategory3Expanded()
        }

        binding.bubbleMoreLayout.setOnClickListener(Category4ExpandClickListener(this))

        // In mall mode a click opens the purchase dialog for the item, passing 1 as the category.
        // When that dialog is dismissed, the item is marked with product_status 1 and only that
        // row is redrawn.
        category1Adapter.setOnItemClickListener { _, view, position ->
            when(type){
                1 -> {
                    StoreBuyDialog.newInstance(category1Adapter.data[position],1)
                        .apply { onDismissCallback = {
                            category1Adapter.data[position].product_status = 1
                            category1Adapter.notifyItemChanged(position)
                        } }
                        .show(supportFragmentManager, "StoreBuyDialog")
                }
                // In dress-up mode the adapter holds the whole category1List, so `position`
                // indexes the list and the adapter data alike. Every item is reset to status 0 and
                // the clicked one set to 1, which leaves a single selection, and the whole grid is
                // then redrawn.
                2 -> {
                    viewModel.queryOrder(category1Adapter.data[position].id)
                    category1List.forEach { it.product_status = 0}
                    category1List[position].product_status = 1
                    category1Adapter.notifyDataSetChanged()
                }
            }
        }

        // The avatar grid's clicks go through RecyclerItemClickListener, which is given this
        // activity and 1. The same mall and dress-up handling as the other grids exists in
        // onCategory2ItemClick.
        category2Adapter.setOnItemClickListener(RecyclerItemClickListener(this, 1))

        category3Adapter.setOnItemClickListener { _, view, position ->
            when(type){
                1 -> {
                    StoreBuyDialog.newInstance(category3Adapter.data[position],3)
                        .apply { onDismissCallback = {
                            category3Adapter.data[position].product_status = 1
                            category3Adapter.notifyItemChanged(position)
                        } }
                        .show(supportFragmentManager, "StoreBuyDialog")
                }
                2 -> {
                    viewModel.queryOrder(category3Adapter.data[position].id)
                    category3List.forEach { it.product_status = 0}
                    category3List[position].product_status = 1
                    category3Adapter.notifyDataSetChanged()
                }
            }
        }

        category4Adapter.setOnItemClickListener { _, view, position ->
            when(type){
                1 -> {
                    StoreBuyDialog.newInstance(category4Adapter.data[position],4)
                        .apply { onDismissCallback = {
                            category4Adapter.data[position].product_status = 1
                            category4Adapter.notifyItemChanged(position)
                        } }
                        .show(supportFragmentManager, "StoreBuyDialog")
                }
                2 -> {
                    viewModel.queryOrder(category4Adapter.data[position].id)
                    category4List.forEach { it.product_status = 0}
                    category4List[position].product_status = 1
                    category4Adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Injecting the route extras here is what sets `type`, and the title and the hidden controls
     * below depend on it.
     */
    override fun loadData() {
        ARouter.getInstance().inject(this)
        bindBackButton(binding.toolbarBinding.ivBack)
        binding.toolbarBinding.ivBack.setImageResource(R.mipmap.back_white)
        binding.toolbarBinding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        // In dress-up mode the "more" text and arrow are hidden for all four categories, since the
        // toggles do nothing there.
        if (type == 1) {
            binding.toolbarBinding.tvTitle.text = AppContext.getContext().resources.getString(R.string.mall)
        } else {
            binding.toolbarBinding.tvTitle.text = AppContext.getContext().resources.getString(R.string.dress_up)
            binding.enterMoreText.setVisibility(View.GONE)
            binding.enterMoreImage.setVisibility(View.GONE)

            binding.avatarMoreText.setVisibility(View.GONE)
            binding.avatarMoreImage.setVisibility(View.GONE)

            binding.badgeMoreText.setVisibility(View.GONE)
            binding.badgeMoreImage.setVisibility(View.GONE)

            binding.bubbleMoreText.setVisibility(View.GONE)
            binding.bubbleMoreImage.setVisibility(View.GONE)
        }
    }

    /**
     * The mode selects the request, so only one of the two observers receives data:
     * productListData for the mall and storeListData for dress up.
     */
    override fun bindListeners() {
        if (type == 1){
            viewModel.loadProductList()
        } else {
            viewModel.loadStoreList()
        }
    }

    /**
     * Switches category 1 between the full list and the three-item preview and updates the label
     * and icon to match. For example, with 7 items the first call shows all 7 with "take back",
     * and the next call shows items 0 to 2 with "more".
     */
    fun toggleCategory1Expanded() {
        if (type == 2) return
        expandedCategory1 = !expandedCategory1
        if (expandedCategory1) {
            category1Adapter.setNewData(category1List)
            binding.enterMoreText.text = getString(R.string.take_back)
            binding.enterMoreImage.setImageResource(R.mipmap.ic_show_less)
        } else {
            // The preview is a subList view of category1List, not a copy.
            category1Adapter.setNewData(category1List.subList(0, if (category1List.size > 3) 3 else category1List.size))
            binding.enterMoreText.text = getString(R.string.more)
            binding.enterMoreImage.setImageResource(R.mipmap.ic_show_more)
        }
    }

    /**
     * Same purchase and selection handling as the category 1 click, for the avatar grid (category
     * 2). `position` must be valid for category2Adapter.data, and in dress-up mode also for
     * category2List.
     */
    fun onCategory2ItemClick(position: Int) {
        when(type){
            1 -> {
                StoreBuyDialog.newInstance(category2Adapter.data[position],2)
                    .apply { onDismissCallback = {
                        category2Adapter.data[position].product_status = 1
                        category2Adapter.notifyItemChanged(position)
                    } }
                    .show(supportFragmentManager, "StoreBuyDialog")
            }
            2 -> {
                viewModel.queryOrder(category2Adapter.data[position].id)
                category2List.forEach { it.product_status = 0}
                category2List[position].product_status = 1
                category2Adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same expand and collapse toggle as category 1, for the avatar grid. It does nothing in
     * dress-up mode.
     */
    fun toggleCategory2Expanded() {
        if (type == 2) return
        expandedCategory2 = !expandedCategory2
        if (expandedCategory2) {
            category2Adapter.setNewData(category2List)
            binding.avatarMoreText.text = getString(R.string.take_back)
            binding.avatarMoreImage.setImageResource(R.mipmap.ic_show_less)
        } else {
            category2Adapter.setNewData(category2List.subList(0, if (category2List.size > 3) 3 else category2List.size))
            binding.avatarMoreText.text = getString(R.string.more)
            binding.avatarMoreImage.setImageResource(R.mipmap.ic_show_more)
        }
    }

    /**
     * Expand and collapse toggle for the badge grid, called directly by the badge "more" row's
     * click handler.
     */
    fun toggleCategory3Expanded() {
        if (type == 2) return
        expandedCategory3 = !expandedCategory3
        if (expandedCategory3) {
            category3Adapter.setNewData(category3List)
            binding.badgeMoreText.text = getString(R.string.take_back)
            binding.badgeMoreImage.setImageResource(R.mipmap.ic_show_less)
        } else {
            category3Adapter.setNewData(category3List.subList(0, if (category3List.size > 3) 3 else category3List.size))
            binding.badgeMoreText.text = getString(R.string.more)
            binding.badgeMoreImage.setImageResource(R.mipmap.ic_show_more)
        }
    }

    /**
     * Expand and collapse toggle for the bubble grid (category 4). It keeps the three-item preview
     * rule and returns early in dress-up mode.
     */
    fun toggleCategory4Expanded() {
        if (type == 2) return
        expandedCategory4 = !expandedCategory4
        if (expandedCategory4) {
            category4Adapter.setNewData(category4List)
            binding.bubbleMoreText.text = getString(R.string.take_back)
            binding.bubbleMoreImage.setImageResource(R.mipmap.ic_show_less)
        } else {
            category4Adapter.setNewData(category4List.subList(0, if (category4List.size > 3) 3 else category4List.size))
            binding.bubbleMoreText.text = getString(R.string.more)
            binding.bubbleMoreImage.setImageResource(R.mipmap.ic_show_more)
        }
    }

    companion object{
        const val ZERO = 0
    }
}
