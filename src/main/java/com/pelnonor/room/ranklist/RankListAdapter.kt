/*
 * Binds each rank-list row: it casts the item to RankListModel.ListBean, then fills avatar, wealth
 * level, name, income and a currency icon, and marks the rank from the row's layout position. Rows
 * are recycled, so every position branch sets both the background and the text of tvPosition.
 */
package com.pelnonor.room.ranklist

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.live.RankListModel
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Typed on Any with an empty starting list; items must be ListBean, because convert casts them and
 * any other type fails the cast.
 */
class RankListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_rank_list, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val rankListBean = item as RankListModel.ListBean

        // 设置头像
        Glide.with(holder.itemView.context)
            .load(rankListBean.user_head_img_url)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .centerCrop()
            .into(holder.itemView.findViewById<CircleImageView>(R.id.ivAvatar))

        // 设置等级
        holder.itemView.findViewById<PelnonorLevelView>(R.id.tvLevel)
            .setLevel(rankListBean.user_wealth_level.toInt())
        // 设置名字
        holder.setText(R.id.tvName, rankListBean.user_name)

        // 设置收益
        if (rankListBean.offlive.isNullOrEmpty() or (rankListBean.offlive == "0")
        ) {
            // Only total_coins is shown when offlive is null, empty or "0"; otherwise offlive is
            // added in brackets, so total_coins "500" with offlive "20" shows "500(20)".
            holder.setText(R.id.tvIncomeValue, rankListBean.total_coins)
        } else {
            holder.setText(R.id.tvIncomeValue, "${rankListBean.total_coins}(${rankListBean.offlive})")
        }
        // 设置图标
        UserInfo.getUserInfo()?.let {
            // The icon follows the logged-in user's type, not the row's user; when no user info is
            // returned, ivType keeps whatever image it already had.
            when (it.user_type) {
                1 -> holder.setImageResource(R.id.ivType, R.mipmap.icon_diamond)
                // 如果是默认类型
                else -> holder.setImageResource(R.id.ivType, R.mipmap.icon_room_coin)
            }
        }

        // 设置 position
        when (holder.layoutPosition) {
            // The first three positions show medal images, and their text is cleared so a recycled
            // row shows no leftover number.
            0 -> {
                holder.setBackgroundRes(R.id.tvPosition, R.mipmap.ranklist_one)
                holder.setText(R.id.tvPosition, "")
            }

            1 -> {
                holder.setBackgroundRes(R.id.tvPosition, R.mipmap.ranklist_two)
                holder.setText(R.id.tvPosition, "")
            }

            2 -> {
                holder.setBackgroundRes(R.id.tvPosition, R.mipmap.ranklist_three)
                holder.setText(R.id.tvPosition, "")
            }

            else -> {
                holder.setBackgroundRes(R.id.tvPosition, R.drawable.shape_white_20)
                // From position 3 on, the rank is one-based, so layoutPosition 3 shows "4".
                holder.setText(R.id.tvPosition, (holder.layoutPosition + 1).toString())
            }
        }
    }

}
