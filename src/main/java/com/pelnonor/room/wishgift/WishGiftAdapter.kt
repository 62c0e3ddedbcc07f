/*
 * Binds selectable gift tiles. Each tile shows the coin price unless gift_mode is 1, a localized
 * name and a Glide-loaded icon. It also shows a border when the item's isSelected flag is set.
 */
package com.pelnonor.room.wishgift

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.live.gift.GiftModel
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.room.R

class WishGiftAdapter(layoutResId: Int, data: ArrayList<GiftModel>) :
    BaseQuickAdapter<GiftModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GiftModel) {
        item as GiftModel
        // gift_mode 1 hides the price; any other mode shows gift_coins.
        if (item.gift_mode != 1) {
            helper.setText(R.id.tvCoin, item.gift_coins)
            helper.setVisible(R.id.tvCoin, true)
        } else {

            helper.setVisible(R.id.tvCoin, false)
        }
        // Arabic uses the English name when gift_ar_name is empty; codes other than ar, zh and id
        // fall back to English.
        when (PelnonorInfo.getLanguageCode()) {
            "ar" -> {
                if (item.gift_ar_name.isNotEmpty()) {
                    helper.setText(R.id.tvName, item.gift_ar_name)
                } else {
                    helper.setText(R.id.tvName, item.gift_en_name)
                }
            }

            "zh" -> helper.setText(R.id.tvName, item.gift_name)
            "id" -> helper.setText(R.id.tvName, item.gift_id_name)
            else -> helper.setText(R.id.tvName, item.gift_en_name)
        }

        val ivGift = helper.itemView.findViewById<ImageView>(R.id.ivGift)
        Glide.with(helper.itemView.context).load(item.gift_icon_url)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar).into(ivGift)

        // Both branches set the background because rows are recycled; otherwise a reused view
        // could keep a previous item's selection border.
        if (item.isSelected) {
            helper.setBackgroundRes(R.id.rootView, R.drawable.shape_ff56b7_5_stroke)
        } else {
            helper.setBackgroundRes(R.id.rootView, R.drawable.shape_touming)
        }
    }
}
