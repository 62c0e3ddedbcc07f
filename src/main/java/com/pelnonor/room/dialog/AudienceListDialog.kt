/*
 * Shows a bottom list of room users in a paged PelnonorRecyclerView, fed by the activity-scoped
 * RoomVm. The base list dialog gets the adapter, recycler view, layout manager and a page callback
 * from this class, and the callback asks RoomVm for the following page. Each anchorUser update is
 * handled in one of three ways: null shows the error state, an empty list stops load-more, and any
 * other list is appended. Tapping a row passes that user's id to the registered callback and
 * closes the dialog.
 */
package com.pelnonor.room.dialog

import android.graphics.Rect
import android.view.Gravity
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.dialog.BaseListDialogFragment
import com.pelnonor.baseswago.model.live.RoomUserModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.room.adapter.AudienceAdapter
import com.pelnonor.room.databinding.DialogAudienceListBinding
import com.pelnonor.room.vm.RoomVm

class AudienceListDialog : BaseListDialogFragment<DialogAudienceListBinding, RoomUserModel.ListBean>() {

    /**
     * 复用宿主 Activity 的 ViewModel，从而访问 anchorUser。
     */
    private val vm by activityViewModels<RoomVm>()

    private val adapter by lazy { AudienceAdapter() }
    override fun getAdapter(): BaseQuickAdapter<RoomUserModel.ListBean, *> = adapter

    /**
     * The layout's recyclerView is expected to be a PelnonorRecyclerView; any other view type fails
     * this cast.
     */
    private val listRv by lazy { binding.recyclerView as PelnonorRecyclerView<RoomUserModel.ListBean> }
    override fun getRecyclerView(): PelnonorRecyclerView<RoomUserModel.ListBean> = listRv

    private val lm by lazy { LinearLayoutManager(context) }
    override fun getLayoutManager(): RecyclerView.LayoutManager = lm

    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0.0f)
    }

    override fun initViews() {
        // Gives every row an 8 dp bottom gap.
        listRv.getRecyclerView()?.addItemDecoration(ListItemDecoration())
    }

    private var itemClickListener: ((String) -> Unit)? = null

    fun setItemClickListener(listener: ((String) -> Unit)?) {
        itemClickListener = listener

    }

    override fun setupListeners() {
        // 监听列表数据
        vm.anchorUser.observe(this, Observer {
            if (null == it) {
                listRv.showError()
                return@Observer
            }
            // Pages are appended and never replace earlier rows; a null or empty list turns
            // load-more off.
            if (it.list.isNullOrEmpty()) {
                adapter.setEnableLoadMore(false)
            } else {
                PelnonorRecyclerView.appendData(listRv, it.list)
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data.size > position) {
                itemClickListener?.invoke(adapter.data[position].user_id)
                dismissAllowingStateLoss()
            }
        }
    }

    private val onItemClick: (pageNo: Int) -> Unit = {
        vm.loadRoomInfo(it + 1)
    }

    override fun getOnItemClick(): (Int) -> Unit = onItemClick


    inner class ListItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, DpPxUtil.dip2px(8f))
        }
    }

    companion object
}
