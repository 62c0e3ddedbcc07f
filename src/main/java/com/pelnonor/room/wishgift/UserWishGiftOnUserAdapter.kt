/*
 * Binds one wish-gift row per WishGift item in a list. Each row gets the received and total
 * counts, the coin value, the icon, a progress bar and a localized name. The host handles the Send
 * button through the adapter's child-click callback.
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

class UserWishGiftOnUserAdapter(

) : BaseQuickAdapter<WishGift, BaseViewHolder>(R.layout.item_user_wish_gift, ArrayList()) {

    override fun convert(helper: BaseViewHolder?, item: WishGift?) {
        val wishGift = item as WishGift?
        if (helper != null && wishGift != null) {
            helper.setVisible(R.id.clGift, true)
            //礼物
            helper.setText(R.id.tvGiftReceive, wishGift.gift_receive_num)
            // The slash is prefixed here so tvGiftReceive and tvGiftTotal read together as, for
            // example, "3/10".
            helper.setText(R.id.tvGiftTotal, "/${wishGift.gift_num}")
            helper.setText(R.id.tvCoin, wishGift.gift_coins)
            val ivGift = helper.itemView.findViewById<ImageView>(R.id.ivGift)

            //加载网络图片
            ImageLoader.loadImage(ivGift, mContext, wishGift.gift_icon_url)

            val probar = helper.itemView.findViewById<ProgressBar>(R.id.progressBar)
            // The bar fills by received count over gift_num, so 3 of 10 shows three tenths filled.
            probar.max = wishGift.gift_num.toInt()
            probar.progress = wishGift.gift_receive_num.toInt()
            // Registers tvSend so taps reach the adapter's item child click listener rather than
            // the row click.
            helper.addOnClickListener(R.id.tvSend)

            // Arabic falls back to the English name when the Arabic one is empty; any language
            // code other than ar, zh or id shows the English name.
            when (PelnonorInfo.getLanguageCode()) {
                "ar" -> {
                    if (wishGift.gift_ar_name.isNotEmpty()) {
                        helper.setText(R.id.tvName, wishGift.gift_ar_name)
                    } else {
                        helper.setText(R.id.tvName, wishGift.gift_en_name)
                    }
                }

                "zh" -> helper.setText(R.id.tvName, wishGift.gift_name)
                "id" -> helper.setText(R.id.tvName, wishGift.gift_id_name)
                else -> {
                    helper.setText(R.id.tvName, wishGift.gift_en_name)
                }
            }
        }
    }

}
