/*
 * Binds each ListBean row to item_room_manager, filling in the name, creation time and avatar
 * image. It marks tvDelete as a child click target so that the adapter's item child listener
 * receives its taps.
 */
package com.pelnonor.user.roommanager

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.ListBean
import com.pelnonor.user.R
import imageloader.ImageLoader

class RoomManagerAdapter :
    BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_room_manager, mutableListOf()) {
    override fun convert(helper: BaseViewHolder?, item: ListBean?) {
        // Rows with a null holder or item are left unbound.
        if (helper == null || item == null) return
        helper.setText(R.id.tvName, item.admin_user_name)
        helper.setText(R.id.tvCreateTime, item.created_at)
        val iv = helper.itemView.findViewById<ImageView>(R.id.ivAvatar)
        ImageLoader.loadImage(iv, mContext, item.admin_user_head_img_url)
        helper.addOnClickListener(R.id.tvDelete)
    }
}
