/*
 * Handles taps on the selected wish-gift list: tapping the placeholder slot opens a gift picker
 * for the dialog's room type, and the picked gift replaces that placeholder. A picked gift takes
 * over the receive count of the matching gift in the dialog's selected list. A new placeholder is
 * added back while the list has fewer than three entries, and the adapter is then given the
 * updated list.
 */
package com.pelnonor.room.wishgift

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.model.live.WishGift

class WishGiftAddListener(val dialog: SetWishGiftsDialog, val adapter: SelectedWishGiftAdapter) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter1: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int,
    ) {
        // a gift id of "-1" marks the empty slot used to add a gift
        if (dialog.giftList.size > position && dialog.giftList[position].gift_id == "-1") {
            val roomType = dialog.type
            WishGiftDialog.newInstance(roomType).apply {
                onGiftSelected = { gift ->
                    for (gift_ in this@WishGiftAddListener.dialog.selectedList){
                        if (gift_.gift_id == gift.gift_id){
                            gift.gift_receive_num = gift_.gift_receive_num
                        }
                    }
                    this@WishGiftAddListener.dialog.giftList.removeLast()
                    this@WishGiftAddListener.dialog.giftList.add(gift)
                    if (this@WishGiftAddListener.dialog.giftList.size != 3) {
                        this@WishGiftAddListener.dialog.giftList.add(WishGift("", "-1", "", "", "", "", "", "", ""))
                    }
                    adapter.setNewData(this@WishGiftAddListener.dialog.giftList as List<Any>)
                }
            }.show(dialog.parentFragmentManager, "WishGiftDialog")
        }
    }
}
