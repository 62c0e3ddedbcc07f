package com.pelnonor.room.wishgift

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.model.live.WishGift

/**
 * Opens the gift picker when the empty add slot is clicked, then refreshes the list of chosen
 * gifts.
 */
class WishGiftAddListener(val dialog: SetWishGiftsDialog, val adapter: SelectedWishGiftAdapter) :
    BaseQuickAdapter.c_2 {
    override fun b(
        adapter1: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int,
    ) {
        // a gift id of "-1" marks the empty slot used to add a gift
        if (dialog.giftList.size > position && dialog.giftList[position].getGift_id() == "-1") {
            val roomType = dialog.type
            WishGiftDialog.newInstance(roomType).apply {
                setOnGiftSelected { gift ->
                    for (gift_ in dialog.selectedList){
                        if (gift_.getGift_id() == gift.getGift_id()){
                            gift.setGift_receive_num(gift_.getGift_receive_num())
                        }
                    }
                    // Drops the last entry, which is the add slot, and puts the picked gift in its
                    // place.
                    dialog.giftList.removeLast()
                    dialog.giftList.add(gift)
                    // An add slot is appended only while the list is not three long, so a full
                    // list has no add slot.
                    if (dialog.giftList.size != 3) {
                        dialog.giftList.add(WishGift("", "-1", "", "", "", "", "", "", ""))
                    }
                    adapter.z(dialog.giftList)
                }
            }.show(dialog.parentFragmentManager, "WishGiftDialog")
        }
    }
}
