/*
 * Bottom sheet listing fan club members page by page on top of BaseListDialogFragment, which gets
 * its layout manager, adapter, recycler view and page callback from the overrides here. Each page
 * request goes to this fragment's RoomOtherVm through loadGiftList. The getFanClubUser() observer
 * appends the returned list and refreshes the header with the anchor name and member total. A null
 * emission switches the list to its error state instead.
 */
package com.pelnonor.room.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.dialog.BaseListDialogFragment
import com.pelnonor.baseswago.model.FanClubUser
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.adapter.FanClubListAdapter
import com.pelnonor.room.databinding.DialogFanClubListBinding
import com.pelnonor.room.vm.RoomOtherVm
import app.room.ImRoomManager

class FanClubListDialog : BaseListDialogFragment<DialogFanClubListBinding, FanClubUser>() {

    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0f)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FanClubListDialog {
            val fragment = FanClubListDialog()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return listLayoutManager
    }

    override fun getAdapter(): BaseQuickAdapter<FanClubUser, *> {
        return listAdapter
    }

    override fun getRecyclerView(): PelnonorRecyclerView<FanClubUser> {
        return listRecyclerView
    }

    override fun getOnItemClick(): ((Int) -> Unit) {
        return pageListener
    }

    private val viewModel: RoomOtherVm by viewModels()
    private val listRecyclerView: PelnonorRecyclerView<FanClubUser> by lazy {
        // Unchecked cast: the layout's recyclerView must be a PelnonorRecyclerView.
        binding.recyclerView as PelnonorRecyclerView<FanClubUser>
    }

    /**
     * Lazy members are created on first use, so the adapter and layout manager are each built once
     * per dialog instance.
     */
    private val listAdapter: BaseQuickAdapter<FanClubUser, *> by lazy {
        FanClubListAdapter()
    }
    private val listLayoutManager: RecyclerView.LayoutManager by lazy {
        LinearLayoutManager(context)
    }

    inner class ListItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds an 8 dp gap below every item, converted to pixels by DpPxUtil.
            outRect.set(0, 0, 0, DpPxUtil.dip2px(8f))
        }
    }


    override fun setupListeners() {
        viewModel.getFanClubUser().observe(this) {
            if (it == null) {
                getRecyclerView().showError()
            } else {
                ImRoomManager.roomInfo?.let { roomInfo ->
                    if (activity == null){
                        return@let
                    }
                    binding.nameTextView.text =
                        String.format(AppContext.getContext().resources.getString(R.string.s_s_fans_club), roomInfo.anchorName)

                    binding.fanClubTextView.text =
                        String.format(AppContext.getContext().resources.getString(R.string.fan_club_s), it.total)
                }
                // Runs for every non-null emission, even when roomInfo is null or the activity is
                // gone.
                PelnonorRecyclerView.appendData(getRecyclerView(), it.list)
            }
        }
    }

    override fun initViews() {
        getRecyclerView().getRecyclerView()?.addItemDecoration(ListItemDecoration())
        binding.backImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * The callback's page is shifted by one before the request, so a page value of 0 loads page 1
     * and 1 loads page 2.
     */
    private val pageListener = { page: Int ->
        viewModel.loadGiftList(page + 1)
    }

}
