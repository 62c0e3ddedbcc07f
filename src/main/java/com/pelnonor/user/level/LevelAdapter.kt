/*
 * Binds each LevelModel row to item_level, showing level_num and level_limit, and shades each row
 * by whether its position is odd or even.
 */
package com.pelnonor.user.level

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.mine.LevelModel
import com.pelnonor.user.R

class LevelAdapter : BaseQuickAdapter<LevelModel, BaseViewHolder>(R.layout.item_level, arrayListOf()) {

    override fun convert(holder: BaseViewHolder, item: LevelModel) {

        holder.setText(R.id.tvNextLevel, item.level_num)
        holder.setText(R.id.tvNextExp, item.level_limit)

        // alternating row backgrounds
        when(holder.layoutPosition % 2) {
            0->{
                holder.setBackgroundRes(R.id.ll, R.drawable.shape_f7f8fa)
            }
            1->{
                holder.setBackgroundRes(R.id.ll, R.drawable.shape_eff1f4)
            }
        }
    }
}
