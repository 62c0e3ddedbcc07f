package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.model.live.WishGift
import com.pelnonor.room.wishgift.SelectedWishGiftAdapter
import com.pelnonor.room.wishgift.SetWishGiftsDialog

/**
 * Close button of a chosen wish gift: drops that gift and brings back the add slot.
 */
class ItemChildClickListener(
    private val dialog: SetWishGiftsDialog,
    private val adapter: SelectedWishGiftAdapter
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        dialog.giftList.removeAt(position)
        // a gift id of "-1" marks the empty slot used to add a gift
        if (dialog.giftList.none { it.gift_id == "-1" }) {
            dialog.giftList.add(WishGift("", "-1", "", "", "", "", "", "", ""))
        }
        adapter.setNewData(dialog.giftList as List<Any>)
    }
}
