/*
 * Shows a bottom-anchored, undimmed dialog with a horizontal row of wish gifts and a row of
 * supporters, filled once loadUserWish (called at the end of initView) posts to userWishGift.
 * Tapping a gift sends it through the fragment-scoped RoomOtherVm, and the result returns on one
 * of three success streams. Each success stream forwards income and gift events to listeners held
 * on the activity-scoped MsgVm and bumps the matching gift's received count in place. Three error
 * streams share one mapping from server codes to a level dialog or a pay dialog.
 */
package com.pelnonor.room.wishgift

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.ImRoomManager
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.dialog.PayDialog
import com.pelnonor.baseswago.model.live.WishGift
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.room.databinding.DialogWishGiftOnUserBinding
import com.pelnonor.room.dialog.ReachLevelServiceDialog
import com.pelnonor.room.dialog.UnReachLevelDialog
import com.pelnonor.room.enum_.RoomType
import com.pelnonor.room.vm.MsgVm
import com.pelnonor.room.vm.RoomOtherVm

class WishGiftOnUserDialog : BaseXDFragment<DialogWishGiftOnUserBinding>() {

    companion object {}

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0f)
    }

    private val giftAdapter: UserWishGiftOnUserAdapter by lazy { UserWishGiftOnUserAdapter() }

    private val supportAdapter: UserWishSupportUserAdapter by lazy { UserWishSupportUserAdapter() }

    private val roomOtherVm by viewModels<RoomOtherVm>()

    /**
     * Scoped to the activity, so listeners set on MsgVm elsewhere in the activity receive this
     * dialog's gift events; roomOtherVm is scoped to this fragment and goes away with it.
     */
    private val msgVm by activityViewModels<MsgVm>()

    /**
     * Running total of taps for this dialog instance, never reset, so the first send passes 1, the
     * second 2, and so on.
     */
    private var sendCount = 0

    override fun initData() {
        // Each emission replaces both lists and the header count with the latest server snapshot.
        roomOtherVm.userWishGift.observe(this) {
            giftAdapter.setList(it.list)
            supportAdapter.setList(it.logs)
            binding.tvList.text = "Support list ${it.total}"
        }

        roomOtherVm.giftSendData.observe(this) {
            // Emissions without im_data are ignored; gift types 3 and 5 also go to the record
            // listener.
            if (it?.im_data == null) return@observe
            val data = it.im_data
            if (data?.giftType == 3 || data?.giftType == 5) {
                msgVm.giftRecordListener?.invoke(data)
            }
            msgVm.incomeListener?.invoke(data.incomeCount)
            // Only sends whose multiple is 500 or more reach piaoTiaoListener.
            if (data.multiple >= 500) {
                msgVm.piaoTiaoListener?.invoke(data)
            }
            // Every item whose gift_id matches is bumped, and gift_receive_num must hold a decimal
            // integer string, for example "7" becomes "8"; otherwise toInt throws.
            giftAdapter.data.forEachIndexed { index, wishGift ->
                if (wishGift.gift_id == data.giftId) {
                    val num = wishGift.gift_receive_num.toInt() + 1
                    wishGift.gift_receive_num = num.toString()
                    giftAdapter.notifyItemChanged(index)
                }
            }
        }

        roomOtherVm.sendError.observe(this) {
            when (it.code) {
                // 542 and 543 open the unreached-level dialog, 544 the level-service dialog, and
                // other codes are ignored.
                543, 542 -> {
                    UnReachLevelDialog.newInstance(it.msg).show(parentFragmentManager, "UnReachLevelDialog")
                }
                544 -> {
                    ReachLevelServiceDialog.create(it.msg).show(parentFragmentManager, "ReachLevelServiceDialog")
                }
                517 -> {
                    PayDialog.newInstance().show(parentFragmentManager, "PayDialog")
                    // PayDialog is shown on the parent manager before this dialog is dismissed,
                    // and the toast uses the application context, so neither depends on this
                    // fragment staying attached.
                    dismissAllowingStateLoss()
                    Toast.makeText(AppContext.getContext(), it.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Handled the same way as giftSendData, including the record, income and threshold
        // listeners.
        roomOtherVm.giftSendResult.observe(this) {
            if (it?.im_data == null) return@observe
            val data = it.im_data
            if (data?.giftType == 3 || data?.giftType == 5) {
                msgVm.giftRecordListener?.invoke(data)
            }
            msgVm.incomeListener?.invoke(data.incomeCount)
            if (data.multiple >= 500) {
                msgVm.piaoTiaoListener?.invoke(data)
            }
            giftAdapter.data.forEachIndexed { index, wishGift ->
                if (wishGift.gift_id == data.giftId) {
                    val num = wishGift.gift_receive_num.toInt() + 1
                    wishGift.gift_receive_num = num.toString()
                    giftAdapter.notifyItemChanged(index)
                }
            }
        }

        roomOtherVm.requestError2.observe(this){
            when (it.code) {
                543, 542 -> {
                    UnReachLevelDialog.newInstance(it.msg).show(parentFragmentManager, "UnReachLevelDialog")
                }
                544 -> {
                    ReachLevelServiceDialog.create(it.msg).show(parentFragmentManager, "ReachLevelServiceDialog")
                }
                517 -> {
                    PayDialog.newInstance().show(parentFragmentManager, "PayDialog")
                    dismissAllowingStateLoss()
                    Toast.makeText(AppContext.getContext(), it.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Audio-room results only report income and bump the count; they never reach the record or
        // piaoTiao listeners.
        roomOtherVm.audioGiftData.observe(this) { item ->
            item?.let {
                msgVm.incomeListener?.invoke(it.incomeCount)
                giftAdapter.data.forEachIndexed { index, wishGift ->
                    if (wishGift.gift_id == it.giftId) {
                        val num = wishGift.gift_receive_num.toInt() + 1
                        wishGift.gift_receive_num = num.toString()
                        giftAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

        // Same code mapping as sendError and requestError2.
        roomOtherVm.errorLive.observe(this) {
            when (it.code) {
                543, 542 -> {
                    UnReachLevelDialog.newInstance(it.msg).show(parentFragmentManager, "UnReachLevelDialog")
                }
                544 -> {
                    ReachLevelServiceDialog.create(it.msg).show(parentFragmentManager, "ReachLevelServiceDialog")
                }
                517 -> {
                    PayDialog.newInstance().show(parentFragmentManager, "PayDialog")
                    dismissAllowingStateLoss()
                    Toast.makeText(AppContext.getContext(), it.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun initView() {
        binding.rvGift.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.rvGift.addItemDecoration(GridItemDecoration())
        binding.rvGift.adapter = giftAdapter
        // The third lambda argument is the adapter position of the tapped item.
        giftAdapter.setOnItemChildClickListener { _, _, it ->
            val room = ImRoomManager.roomInfo ?: return@setOnItemChildClickListener
            sendCount++
            val item: WishGift = giftAdapter.data[it] as WishGift
            // Video rooms use sendGift and audio rooms receiveGift; for any other room type the
            // count still rises but nothing is sent.
            if (room.roomType == RoomType.VIDEO.code) {
                roomOtherVm.sendGift(room.roomId, item.gift_id, sendCount,room.anchorId)
            } else if (room.roomType == RoomType.AUDIO.code) {
                roomOtherVm.receiveGift(room.roomId, item.gift_id, sendCount,room.anchorId)
            }
        }



        binding.rvUser.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.rvUser.adapter = supportAdapter

        // Requested after both adapters are attached, so the first userWishGift emission has lists
        // to fill.
        roomOtherVm.loadUserWish()
    }

    inner class GridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val params = view.layoutParams as RecyclerView.LayoutParams
            // Position 4 gives column 1 and 6dp on both sides, while position 0 gets 17dp left and
            // 6dp right. Inside a group, neighbours are 12dp apart, and between groups position
            // 2's right 17dp meets position 3's left 17dp, giving 34dp.
            val column = params.viewLayoutPosition % 3
            val leftOffset = DpPxUtil.dip2px(17f)
            val bottomOffset = DpPxUtil.dip2px(6f)
            // Items repeat in groups of three; the outer items get the wider edge spacing
            if (column == 0) {
                outRect.set(leftOffset, 0, bottomOffset, 0)
            } else if (column == 1) {
                outRect.set(bottomOffset, 0, bottomOffset, 0)
            } else if (column == 2) {
                outRect.set(bottomOffset, 0, leftOffset, 0)
            }
        }
    }

}
