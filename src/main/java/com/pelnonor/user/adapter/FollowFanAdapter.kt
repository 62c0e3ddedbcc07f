/*
 * Binds follow and fan rows, with the constructor's type choosing whether each row gets a
 * clickable followed icon. Each row shows a name, signature, sex icon, Glide avatar and up to four
 * badges driven by 0/1 flags on the item. Avatar taps, and status taps when shown, go to the
 * adapter's child-click listener.
 */
package com.pelnonor.user.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.BlackListModel.ListBean
import com.pelnonor.user.R
import de.hdodenhof.circleimageview.CircleImageView

class FollowFanAdapter(private val type: Int) :
    BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_follow_fan, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: ListBean) {

        helper.setText(R.id.tvName, item.user_name)
        helper.setText(R.id.tvSign, item.user_signature)

        if (item.user_sex == 0) {
            helper.setImageResource(R.id.ivSex, R.mipmap.male)
        } else {
            helper.setImageResource(R.id.ivSex, R.mipmap.female)
        }

        // The type is fixed per adapter, so every row in one list shows the status icon or none
        // does; only type 0 shows it.
        if (type == 0) {
            helper.setVisible(R.id.ivStatus, true)
            helper.setImageResource(R.id.ivStatus, R.mipmap.followed)
            helper.addOnClickListener(R.id.ivStatus)
        } else {
            helper.setVisible(R.id.ivStatus, false)
        }

        helper.addOnClickListener(R.id.ivAvatar)

        // Each badge shows only when its flag equals 1; setGone with false hides it and removes
        // its space, so the remaining badges close up.
        helper.setGone(R.id.tvAgent, item.is_service == 1)
        helper.setGone(R.id.tvOfficial, item.is_official == 1)
        helper.setGone(R.id.ivCrown, item.is_crown == 1)
        helper.setGone(R.id.ivCup, item.is_cup == 1)

        // The default avatar shows while loading and when the URL fails to load, so a row never
        // keeps an image from a recycled view.
        val ivAvatar = helper.itemView.findViewById<CircleImageView>(R.id.ivAvatar)
        Glide.with(helper.itemView.context)
            .load(item.user_head_img_url)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .centerCrop()
            .into(ivAvatar)
    }
}
