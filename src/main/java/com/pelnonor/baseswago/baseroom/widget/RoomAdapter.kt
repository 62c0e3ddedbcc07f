/*
 * Page adapter that shows each room's cover, blurred, on an item_room page of the wrapping
 * vertical list.
 */
package com.pelnonor.baseswago.baseroom.widget

import android.widget.ImageView
import app.room.RoomInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.R
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

class RoomAdapter<T : RoomInfo> :
    VerticalAdapter<T>(R.layout.item_room) {
    override fun convert(helper: BaseViewHolder, item: T) {
        val cover = helper.itemView.findViewById<ImageView>(R.id.ivCover)
        // dontAnimate skips the fade-in, so a recycled page shows its new cover at once instead of
        // fading over the old one.
        Glide.with(helper.itemView.context).load(item.roomCover).dontAnimate().apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(5, 100)
            )
        ).into(cover)
    }

}
