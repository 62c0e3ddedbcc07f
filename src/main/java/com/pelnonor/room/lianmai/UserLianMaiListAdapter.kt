/*
 * Binds each LianMaiUserModel to an item_user_lian_mai row by setting the name, the level view,
 * the avatar and the ID view through views looked up in the row.
 */
package com.pelnonor.room.lianmai

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.LiangView
import com.pelnonor.baseswago.cusview.PelnonorImageView
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.live.mic.LianMaiUserModel
import com.pelnonor.room.R

class UserLianMaiListAdapter :
    BaseQuickAdapter<LianMaiUserModel, BaseViewHolder>(R.layout.item_user_lian_mai, arrayListOf()) {
    override fun convert(helper: BaseViewHolder?, item: LianMaiUserModel?) {
        // A null holder or item leaves the row as it was bound before.
        if (helper != null && item != null) {
            helper.setText(R.id.tvName, item.lianmai_user_name)
            helper.itemView.findViewById<PelnonorLevelView>(R.id.ivLevelView).setLevel(item.lianmai_user_level)
            PelnonorImageView.setAvatarUrl(
                helper.itemView.findViewById(R.id.ivPelnonorAvatar),
                item.lianmai_user_head_img_url ?: ""
            )
            helper.itemView.findViewById<LiangView>(R.id.tvID)
                .updateLiang(item.is_pretty_account == 1, item.user_id ?: "")
        }
    }
}
