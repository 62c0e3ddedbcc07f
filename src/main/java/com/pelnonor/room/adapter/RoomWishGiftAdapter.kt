/*
 * Feeds a wish-gift carousel. Each page inflates a row layout, and binding shows the gift icon, a
 * received-over-total count and a name chosen by the app's language code.
 */
package com.pelnonor.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnonor.baseswago.model.live.WishGift
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.room.R
import com.youth.banner.adapter.BannerAdapter
import imageloader.loadImage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 房间愿望礼物轮播适配器
 * @param adapterList MutableList<WishGift>
 */
class RoomWishGiftAdapter(adapterList: CopyOnWriteArrayList<WishGift>) :
    BannerAdapter<WishGift, RoomWishGiftAdapter.WishGiftViewHolder>(adapterList) {


    override fun onBindView(
        holder: WishGiftViewHolder?,
        data: WishGift?,
        position: Int,
        size: Int
    ) {
        // Both are nullable in the banner signature, and with either null the page is left as it
        // was.
        if (data == null || holder == null) return
        holder.icon?.let {
            it.loadImage(holder.itemView.context, data.gift_icon_url)
        }
        // Shows received over target, so 3 received of 10 reads "3/10".
        holder.numView?.text = "${data.gift_receive_num}/${data.gift_num}"
        // Chinese and Indonesian use their own name fields, Arabic falls back to the English name
        // when its own is empty, and any other code shows English.
        when (PelnonorInfo.getLanguageCode()) {
            "zh" -> {
                holder.nameView?.text = data.gift_name
            }

            "id" -> {
                holder.nameView?.text = data.gift_id_name
            }

            "ar" -> {
                if (data.gift_ar_name.isNotEmpty()) {
                    holder.nameView?.text = data.gift_ar_name
                } else {
                    holder.nameView?.text = data.gift_en_name
                }
            }

            else -> {
                holder.nameView?.text = data.gift_en_name
            }
        }

    }



    override fun onCreateHolder(parent: ViewGroup, viewType: Int): WishGiftViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wish_gift_loop, parent, false)
        // Inflating with the parent and false keeps the view unattached, and its params are then
        // replaced so the page fills the banner both ways.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return WishGiftViewHolder(view)
    }

    /**
     * Each view is a nullable lookup, so a layout without one of these ids only skips that field
     * when binding.
     */
    class WishGiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView? = view.findViewById(R.id.ivIcon)
        val nameView: TextView? = view.findViewById(R.id.tvName)
        val numView: TextView? = view.findViewById(R.id.tvNum)
    }

}
