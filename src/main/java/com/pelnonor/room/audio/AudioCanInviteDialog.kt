/*
 * A bottom-anchored list dialog that shows the users in RoomVm.audioInviteUsers. When a row's
 * invite button is tapped, it passes that user's id and the seat index from its arguments to
 * viewModel.muteUser, then closes. The view model comes from the activity's store, so this dialog
 * shares one RoomVm instance with the rest of the activity. Create it through newInstance so that
 * "maiIndex" is present.
 */
package com.pelnonor.room.audio

import android.os.Bundle
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.dialog.BaseListDialogFragment
import com.pelnonor.baseswago.model.live.audio.AudioInviteUserModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.room.databinding.DialogAudioCanInviteBinding
import com.pelnonor.room.vm.RoomVm

class AudioCanInviteDialog :
    BaseListDialogFragment<DialogAudioCanInviteBinding, AudioInviteUserModel>() {

    private val pelnonorRecyclerView by lazy {
        binding.recyclerView as PelnonorRecyclerView<AudioInviteUserModel>
    }

    private val adapter by lazy {
        AudioInviteAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * A tap on the whole row reloads room data through the shared view model; the invite button's
     * child click is handled separately in initViews.
     */
    private val itemClickListener: (Int) -> Unit = {
        viewModel.loadRoomData()
    }

    /**
     * Scoping to the activity's viewModelStore and factory yields the same RoomVm the hosting
     * activity and its other fragments use.
     */
    private val viewModel by createViewModelLazy(RoomVm::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Runs at construction, so position, outside-touch dismissal and the fully transparent dim are
     * set before the dialog is shown.
     */
    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0.0f)
    }

    override fun initViews() {
        // When arguments is null this returns before the decoration and the child listener are
        // attached, so taps on invite do nothing; a missing key falls back to seat 0.
        val index = arguments?.getInt("maiIndex",0) ?: return
        pelnonorRecyclerView.getRecyclerView()?.addItemDecoration(ListItemDecoration())
        adapter.setOnItemChildClickListener({ _, _, position ->
            if(adapter.getData().size > position) {
                viewModel.muteUser(adapter.getData()[position].user_id,index)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    override fun getAdapter(): BaseQuickAdapter<AudioInviteUserModel, *> {
        return adapter
    }

    override fun getOnItemClick() = itemClickListener

    override fun getRecyclerView(): PelnonorRecyclerView<AudioInviteUserModel> {
        return this.pelnonorRecyclerView
    }

    override fun setupListeners() {
        viewModel.audioInviteUsers.observe(this,
            ::observerForList
        )
    }

    private fun observerForList(list: List<AudioInviteUserModel>?) {
        if(list == null) {
            // A null list is treated as a failed load and shows the error state instead of rows.
            pelnonorRecyclerView.showError()
        } else {
            PelnonorRecyclerView.appendData(pelnonorRecyclerView, list)
        }
    }

    inner class ListItemDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Leaves an 8dp gap below every row, the last one included.
            outRect.set(0,0,0,DpPxUtil.dip2px(8f))
        }
    }

    companion object {
        fun newInstance(maiIndex: Int) = AudioCanInviteDialog().apply {
            arguments = Bundle().apply { putInt("maiIndex", maiIndex) }
        }
    }
}
