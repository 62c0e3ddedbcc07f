/*
 * Binds room users as a Glide-loaded avatar plus an optional animated frame. The frame URL comes
 * from android_head_special, falling back to head_special.
 */
package com.pelnonor.room.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.pelnonor.baseswago.model.live.RoomUserModel
import com.pelnonor.room.R
import de.hdodenhof.circleimageview.CircleImageView
import java.net.URL
import java.util.ArrayList

/**
 * 房间用户列表
 *
 * @constructor Create empty Room user adapter
 */
class RoomUserAdapter() : BaseQuickAdapter<RoomUserModel.ListBean, BaseViewHolder>(
    R.layout.item_room_user, ArrayList()
) {
    /**
     * Lazy, so the parser is built on the first bind, after the adapter has its context, and is
     * shared by every row.
     */
    private val svgaParser by lazy { SVGAParser(mContext) }

    override fun convert(holder: BaseViewHolder, item: RoomUserModel.ListBean) {
        val view = holder.itemView.findViewById<CircleImageView>(R.id.ivAvatar)
        val svgAvatar = holder.itemView.findViewById<SVGAImageView>(R.id.svgAvatar)
        Glide.with(holder.itemView.context)
            .load(item.user_head_img_url)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .into(view)
        // With neither frame URL set, the frame view is hidden but keeps its space, and no decode
        // starts.
        if (item.android_head_special.isNullOrEmpty() && item.head_special.isNullOrEmpty()) {
            svgAvatar.visibility = View.INVISIBLE
            return
        }
        svgAvatar.visibility = View.VISIBLE
        // An empty android_head_special counts as missing, so an empty Android value with
        // head_special set decodes head_special.
        svgaParser.decodeForRow(
            URL(item.android_head_special.takeUnless { it.isNullOrEmpty() } ?: item.head_special),
            svgAvatar,
            SvgaCallbackAdapter(svgAvatar)
        )

    }

}
