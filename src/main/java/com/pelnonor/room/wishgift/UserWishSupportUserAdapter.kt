/*
 * Shows one supporter avatar per row, treating each untyped list item as a Log entry.
 */
package com.pelnonor.room.wishgift

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.live.Log
import com.pelnonor.room.R
import de.hdodenhof.circleimageview.CircleImageView

class UserWishSupportUserAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_user, ArrayList()) {

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // The list is typed Any, so every item must be a Log for this cast to succeed.
        val log = item as Log?
        if (helper != null && log != null) {
            // The default avatar is used both while loading and when the URL fails.
            val civAvatar = helper.itemView.findViewById<CircleImageView>(R.id.ivAvatar)
            //通过Glide框架加载网络图片
            Glide.with(helper.itemView.context).load(log.user_head_img_url).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(civAvatar);
        }
    }

}
