/*
 * Binds each received red-envelope record into an item_red_bag row: avatar, name, time and coin
 * amount. The lucky tag is shown only when max_user equals 1.
 */
package com.pelnonor.room.hongbao

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.live.RedReceiveModel
import com.pelnonor.room.R
import imageloader.ImageLoader

class RedReceivedAdapter : BaseQuickAdapter<RedReceiveModel, BaseViewHolder>(
    R.layout.item_red_bag, ArrayList()
) {
    override fun convert(holder: BaseViewHolder?, item: RedReceiveModel?) {
        // Rows with a null holder or item are left unbound.
        if (holder != null && item != null) {
            //用户头像
            ImageLoader.loadImage(holder.itemView.findViewById(R.id.ivAvatar), holder.itemView.context, item.user_head_img_url)
            //用户昵称
            holder.setText(R.id.tvName, item.user_name)
            //时间
            holder.setText(R.id.tvTime, item.created_at)
            //金币
            holder.setText(R.id.tvCoin, item.package_coins)
            //是否幸运
            holder.setVisible(R.id.tvLucky, item.max_user == 1)
        }
    }
}
