/*
 * Binds each room user into an audience row with avatar, contribution, name, wealth level and
 * badge flags. When head_special is set, it also shows an animated avatar frame decoded from that
 * URL.
 */
package com.pelnonor.room.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.live.RoomUserModel
import com.pelnonor.room.R
import imageloader.loadImage
import java.net.URL
import java.util.ArrayList

/**
 * 观众适配器
 */
class AudienceAdapter : BaseQuickAdapter<RoomUserModel.ListBean, BaseViewHolder>(
    R.layout.item_dialog_audience, ArrayList()
) {
    /**
     * Lazy, so the parser is built on the first bind, once the adapter has its context, and one
     * parser then serves every row.
     */
    private val svgaParser by lazy { SVGAParser(mContext) }
    override fun convert(holder: BaseViewHolder, item: RoomUserModel.ListBean) {
        val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.ivAvatar)
        ivAvatar.loadImage(mContext, item.user_head_img_url)
        val svgAvatar = holder.itemView.findViewById<SVGAImageView>(R.id.svgAvatar)
        holder.setText(R.id.tvContribution, item.contribute_val)
        holder.setText(R.id.tvName, item.user_name)
        // Each flag equal to 1 shows its badge, and any other value sets the badge GONE.
        holder.setGone(R.id.ivBenefit, item.is_benefit == 1)
        holder.setGone(R.id.tvAgent, item.is_service == 1)
        holder.setGone(R.id.tvOfficial, item.is_official == 1)
        holder.setGone(R.id.ivCrown, item.is_crown == 1)
        holder.setGone(R.id.ivCup, item.is_cup == 1)
        holder.itemView.findViewById<PelnonorLevelView>(R.id.tvLevel)
            .setLevel(item.user_wealth_level)
        if (!item.head_special.isNullOrEmpty()) {
            svgAvatar.visibility = View.VISIBLE
            svgaParser.decodeForRow(URL(item.head_special), svgAvatar, SvgaParseCallback(svgAvatar))
        } else {
            // A recycled row may still hold an earlier frame, so its tag is cleared and the view
            // hidden while keeping its space (INVISIBLE).
            svgAvatar.tag = null
            svgAvatar.visibility = View.INVISIBLE
        }
    }

}
