/*
 * Binds a room blacklist row: name, creation time, a Glide-loaded avatar and two switch images
 * drawn from is_forbid and is_black. The switch images only mirror the item's values, so a tap
 * changes nothing on screen until the item is updated and the row is bound again.
 */
package com.pelnonor.user.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.mine.RoomBlackItem
import com.pelnonor.user.R
import de.hdodenhof.circleimageview.CircleImageView

class BlackLiveRoomAdapter :
    BaseQuickAdapter<RoomBlackItem, BaseViewHolder>(R.layout.item_black_room, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: RoomBlackItem) {
        holder.setText(R.id.tvName, item.user_name)
        holder.setText(R.id.tvCreateTIme, item.created_at)

        val ivAvatar = holder.itemView.findViewById<CircleImageView>(R.id.ivAvatar)
        Glide.with(holder.itemView.context)
            .load(item.user_head_img_url)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .into(ivAvatar)

        holder.addOnClickListener(R.id.ivStatus)

        // Only the value 1 draws a switch as on; 0 and any other value draw it off.
        if (item.is_forbid == 1) {
            holder.setImageResource(R.id.switch1, R.mipmap.switch_on)
        } else {
            holder.setImageResource(R.id.switch1, R.mipmap.switch_off)
        }

        if (item.is_black == 1) {
            holder.setImageResource(R.id.switch2, R.mipmap.switch_on)
        } else {
            holder.setImageResource(R.id.switch2, R.mipmap.switch_off)
        }
        // ivStatus and both switches share one child-click listener, which tells them apart by
        // view id.
        holder.addOnClickListener(R.id.switch1)
        holder.addOnClickListener(R.id.switch2)
    }

}
