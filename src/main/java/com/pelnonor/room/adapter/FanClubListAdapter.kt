/*
 * Binds fan club members into rows showing avatar, fan club level, user level, fan score and name,
 * starting from an empty list.
 */
package com.pelnonor.room.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.PelnonorFansClubLevelView
import com.pelnonor.baseswago.cusview.PelnonorImageView
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.FanClubUser
import com.pelnonor.room.R
import java.util.ArrayList

class FanClubListAdapter : BaseQuickAdapter<FanClubUser, BaseViewHolder>(R.layout.item_fan_club,
    ArrayList()) {
    override fun convert(holder: BaseViewHolder?, item: FanClubUser?) {
        // Both nullable parameters are checked together, and if either is null the row keeps
        // whatever it showed before.
        if (holder != null && item != null) {
            holder.itemView.findViewById<PelnonorImageView>(R.id.imageView)
                .apply { PelnonorImageView.setAvatarUrl(this, item.user_head_img_url) }
            holder.itemView.findViewById<PelnonorFansClubLevelView>(R.id.pelnonorFanClubLevel)
                .setFansLevel(item.fans_level)
            // Fan club level and user level each go to their own custom view's setter, while score
            // and name use plain setText.
            holder.itemView.findViewById<PelnonorLevelView>(R.id.pelnonorLevel).setLevel(item.user_level)
            holder.setText(R.id.tvContribution, item.fans_score)
            holder.setText(R.id.tvName, item.user_name)
        }
    }
}
