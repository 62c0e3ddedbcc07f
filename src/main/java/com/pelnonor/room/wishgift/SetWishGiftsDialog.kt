/*
 * Shows a bottom dialog for editing a room's wish gift list. On creation it asks RoomOtherVm for
 * the current wishes of the type given in its arguments. When they arrive, it fills giftList,
 * appends an add placeholder when the list does not hold three gifts, and shows the list in a
 * horizontal RecyclerView. The broadcast toggle flips broadcastShow through a view model request.
 * Submit strips the placeholder and sends the list, the flag, the type and the room id, and
 * WishGiftObserver handles the result.
 */
package com.pelnonor.room.wishgift

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.live.WishGift
import com.pelnonor.baseswago.model.live.WishGiftModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogSetWishGiftBinding
import com.pelnonor.room.vm.RoomOtherVm
import app.rewards.WishGiftObserver
import app.room.ImRoomManager
import listener.ItemChildClickListener
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class SetWishGiftsDialog : BaseXDFragment<DialogSetWishGiftBinding>() {
    /**
     * Holds 1 when gift broadcasting is shown and 0 otherwise; the toggle icon mirrors it, and it
     * is sent with submit.
     */
    private var broadcastShow = 0
    /**
     * Read from the "type" argument; used both to load wishes and in the submitted model.
     */
    internal var type = 0
    private val viewModel: RoomOtherVm by viewModels()
    /**
     * CopyOnWriteArrayList lets submit remove entries while forEachIndexed iterates, because the
     * iteration runs over a snapshot.
     */
    internal val giftList by lazy { CopyOnWriteArrayList<WishGift>() }
    /**
     * Receives the same entries as giftList each time wish data arrives.
     */
    internal val selectedList by lazy {  ArrayList<WishGift>() }

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.0f)
    }

    override fun initView() {
        // The toggle stays disabled until the server reports the current broadcast state.
        binding.selectedStatus.isEnabled = false
        // Loading and both click handlers are set up only when arguments exist; without arguments
        // the dialog loads nothing.
        arguments?.let {
            type = it.getInt("type", 0)
            viewModel.loadWishGift(type)
            binding.selectedStatus.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // Disabled while the request runs; the giftCountData observer enables it
                    // again.
                    binding.selectedStatus.isEnabled = false
                    // Requests the opposite of the current flag; the new value is applied only
                    // when giftCountData answers.
                    viewModel.loadRoomGifts(if (broadcastShow == 1) 0 else 1)
                }
            })
            binding.submit.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    giftList.forEachIndexed { index, wishGift ->
                        if(wishGift.gift_id == "-1"){
                            giftList.remove(wishGift)
                        }
                    }
                    // With no current room, an empty room id is sent.
                    if(ImRoomManager.roomInfo == null){
                        viewModel.submitWish(WishGiftModel(giftList, broadcastShow, type, ""))
                    } else {
                        val roomId = ImRoomManager.roomInfo?.roomId ?: ""
                        viewModel.submitWish(WishGiftModel(giftList, broadcastShow, type, roomId))
                    }
                }
            })
        }

    }

    override fun initData() {
        viewModel.wishGiftData.observe(this){model ->
            model?.run {
                broadcastShow = model.user_broadcast_gift_show
                if(model.user_broadcast_gift_show == 1){
                    binding.selectedStatus.setImageResource(R.mipmap.ic_selected)
                } else {
                    binding.selectedStatus.setImageResource(R.mipmap.ic_unselected)
                }
                binding.selectedStatus.isEnabled = true
                val wishList = ArrayList<WishGift>(model.list)
                // A list of two gifts becomes three entries, with the last one being the add tile;
                // a full list of three gets no add tile.
                if(wishList.size != 3){
                    wishList.add(WishGift("","-1","","","","","","",""))
                }
                // addAll appends, so each emission of wishGiftData adds its entries after any
                // already present.
                giftList.addAll(wishList)
                selectedList.addAll(wishList)
                activity?.run {
                    val adapter = SelectedWishGiftAdapter()
                    binding.setGift.apply {
                        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) //布局管理器
                        addItemDecoration(GridItemDecoration())
                        this.adapter = adapter
                    }
                    adapter.setNewData(giftList as List<Any>)
                    // Child clicks, such as the close icon, and row clicks, such as the add tile,
                    // are handled by separate listeners that receive this dialog.
                    adapter.setOnItemChildClickListener(ItemChildClickListener(this@SetWishGiftsDialog, adapter))
                    adapter.setOnItemClickListener(WishGiftAddListener(this@SetWishGiftsDialog, adapter))
                }
            }
        }
        // Only 0 and 1 change the flag and icon; any other value only enables the toggle again.
        viewModel.giftCountData.observe(this){ loadWishType ->
            if (loadWishType == 1){
                broadcastShow = loadWishType
                binding.selectedStatus.setImageResource(R.mipmap.ic_selected)
            } else if (loadWishType == 0){
                broadcastShow = loadWishType
                binding.selectedStatus.setImageResource(R.mipmap.ic_unselected)
            }
            binding.selectedStatus.isEnabled = true
        }
        viewModel.resultData.observe(this, WishGiftObserver(this, 1))
    }

    companion object

    /**
     * Spaces items in groups of three by position modulo 3. The first item of a group gets 17 dp
     * on the left and the third gets 17 dp on the right, with 6 dp on every inner side. For
     * example, position 4 gives 1, so it gets 6 dp on both sides.
     */
    inner class GridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition
            val halfPosition = position % 3
            val left = DpPxUtil.dip2px(17F)
            val right = DpPxUtil.dip2px(6F)
            when(halfPosition){
                0 -> outRect.set(left, 0, right, 0)
                1 -> outRect.set(right, 0, right, 0)
                2 -> outRect.set(right, 0, left, 0)
            }
        }
    }
}
