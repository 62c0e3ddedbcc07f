/*
 * Binds the rows of a list of wish gifts, which holds Any items that are cast to WishGift. A gift
 * whose id is "-1" is drawn as an add tile. Every other gift is drawn as a card with its icon, its
 * coin value, a received/total count and progress bar, a close button and a name picked by the app
 * language.
 */
package com.pelnonor.room.wishgift

import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.live.WishGift
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.room.R
import imageloader.ImageLoader
import java.util.ArrayList

class SelectedWishGiftAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_selected_wish_gift, ArrayList()) {

    override fun convert(
        holder: BaseViewHolder?,
        s: Any?
    ) {
        val gift = s as WishGift?
        if (holder == null || gift == null) return
        // A gift_id of "-1" marks the placeholder entry that the dialog appends, so only the add
        // layout is shown for it.
        val isAdd = gift.gift_id== "-1"
        if(isAdd){
            holder.setVisible(R.id.clAdd, true)
            holder.setVisible(R.id.clGift, false)
        } else {
            holder.setVisible(R.id.clAdd, false)
            holder.setVisible(R.id.clGift, true)
            holder.setText(R.id.tvGiftReceive, gift.gift_receive_num)
            holder.setText(R.id.tvGiftTotal, "/${gift.gift_num}")
            holder.setText(R.id.tvCoin, gift.gift_coins)
            // Clicks on the close icon go to the adapter's item-child click listener instead of
            // the row's item click.
            holder.addOnClickListener(R.id.ivClose)
            val ivGift: ImageView = holder.itemView.findViewById(R.id.ivGift)
            ImageLoader.loadImage(ivGift, mContext, gift.gift_icon_url)
            val progressBar = holder.itemView.findViewById<ProgressBar>(R.id.progressBar)
            // Both counts are strings parsed to Int; for example, receive "3" of num "10" fills
            // the bar to 30%.
            progressBar.max = gift.gift_num.toInt()
            progressBar.progress = gift.gift_receive_num.toInt()
            when (PelnonorInfo.getLanguageCode()) {
                "id" -> {
                    holder.setText(R.id.tvName, gift.gift_id_name)
                }

                "ar" -> {
                    // Arabic falls back to the English name when no Arabic name is set; Indonesian
                    // and Chinese have no such fallback.
                    if (gift.gift_ar_name.isNotEmpty()){
                        holder.setText(R.id.tvName, gift.gift_ar_name)
                    } else {
                        holder.setText(R.id.tvName, gift.gift_en_name)
                    }
                }

                "zh" -> {
                    holder.setText(R.id.tvName, gift.gift_name)
                }

                else -> {
                    holder.setText(R.id.tvName, gift.gift_en_name)
                }
            }
        }

    }

}
