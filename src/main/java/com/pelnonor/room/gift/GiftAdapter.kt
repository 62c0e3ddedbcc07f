/*
 * Binds one gift per row: price, a name chosen by the app's language code, the icon through Glide
 * and a stroke when isSelected is set. The stroke follows the model only, so code that flips
 * isSelected must notify the adapter.
 */
package com.pelnonor.room.gift

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.live.gift.GiftModel
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.room.R

/**
 * One page of the gift dialog: icon, name in the app language and price of each gift; the selected
 * gift gets a stroke.
 */
class GiftAdapter(pageIndex: Int, layoutResId: Int, data: ArrayList<GiftModel>) :
    BaseQuickAdapter<GiftModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GiftModel) {
        helper.setText(R.id.tvCoin, item.gift_coins)
        // For "ar" an empty Arabic name falls back to English; "zh" and "id" have no fallback.
        when (PelnonorInfo.getLanguageCode()) {
            "ar" -> helper.setText(R.id.tvName, if (item.gift_ar_name.isNotEmpty()) item.gift_ar_name else item.gift_en_name)
            "zh" -> helper.setText(R.id.tvName, item.gift_name)
            "id" -> helper.setText(R.id.tvName, item.gift_id_name)
            else -> helper.setText(R.id.tvName, item.gift_en_name)
        }
        val ivGift = helper.itemView.findViewById<ImageView>(R.id.ivGift)
        Glide.with(helper.itemView.context).load(item.gift_icon_url)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar).into(ivGift)
        // Both branches set a background so a recycled row does not keep a stale stroke.
        helper.itemView.setBackgroundResource(
            if (item.isSelected) R.drawable.shape_ff56b7_5_stroke else R.drawable.shape_touming
        )
    }
}
