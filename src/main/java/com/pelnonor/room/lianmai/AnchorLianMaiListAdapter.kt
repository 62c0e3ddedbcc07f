/*
 * Binds each mic-request user to a row showing name, level, avatar and ID badge. It registers the
 * refuse and accept buttons as child-click targets, so the dialog's item-child listener receives
 * their taps.
 */
package com.pelnonor.room.lianmai

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.LiangView
import com.pelnonor.baseswago.cusview.PelnonorImageView
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.live.mic.LianMaiUserModel
import com.pelnonor.room.R

class AnchorLianMaiListAdapter :
    BaseQuickAdapter<LianMaiUserModel, BaseViewHolder>(R.layout.item_anchor_lian_mai, mutableListOf()) {

    override fun convert(holder: BaseViewHolder?, item: LianMaiUserModel?) {
        // A null holder or item leaves the row unbound.
        if (holder == null || item == null) return
        holder.setText(
            R.id.tvName,
            item.lianmai_user_name
        )
        val levelView = holder.itemView.findViewById<PelnonorLevelView>(R.id.ivLevelView)
        levelView.setLevel(item.lianmai_user_level)
        val img = holder.itemView.findViewById<PelnonorImageView>(R.id.ivPelnonorAvatar)
        // A missing avatar URL or user_id is passed on as an empty string.
        PelnonorImageView.setAvatarUrl(img, item.lianmai_user_head_img_url?:"")
        val lv = holder.itemView.findViewById<LiangView>(R.id.tvID)
        // Only the value 1 marks a pretty account; 0 or any other value does not.
        val luckyId = item.is_pretty_account == 1
        lv.updateLiang(luckyId,item.user_id?:"")
        holder.addOnClickListener(R.id.ivRefuse)
        holder.addOnClickListener(R.id.ivAccept)
    }

}
