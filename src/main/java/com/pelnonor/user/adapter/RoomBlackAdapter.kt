/*
 * Binds a room-blacklist row from RoomBlack's black_user fields: the name and a center-cropped
 * Glide avatar with a default image. tvDelete is the row's only tap target.
 */
package com.pelnonor.user.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.mine.RoomBlack
import com.pelnonor.user.R
import de.hdodenhof.circleimageview.CircleImageView

class RoomBlackAdapter :
    BaseQuickAdapter<RoomBlack, BaseViewHolder>(R.layout.item_room_black, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: RoomBlack) {

        helper.setText(R.id.tvName, item.black_user_name)

        val ivAvatar = helper.itemView.findViewById<CircleImageView>(R.id.ivAvatar)
        Glide.with(helper.itemView.context)
            .load(item.black_user_head_img_url)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .centerCrop()
            .into(ivAvatar)

        // Removal is left to the host: the tap reaches the child-click listener, and the row stays
        // until the host removes it.
        helper.addOnClickListener(R.id.tvDelete)
    }
}
