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

        helper.m(R.id.tvName, item.user_name)
        helper.m(R.id.tvSign, item.user_signature)

        if (item.user_sex == 0) {
            helper.k(R.id.ivSex, R.mipmap.male)
        } else {
            helper.k(R.id.ivSex, R.mipmap.female)
        }

        // Only type 0 passes true and sets the followed icon; every other type passes false. Both
        // branches run so a recycled row never keeps a stale status.
        if (type == 0) {
            helper.o(R.id.ivStatus, true)
            helper.k(R.id.ivStatus, R.mipmap.followed)
            helper.c(R.id.ivStatus)
        } else {
            helper.o(R.id.ivStatus, false)
        }

        helper.c(R.id.ivAvatar)

        // Each flag counts only when exactly 1; zero or any other value gives false.
        helper.j(R.id.tvAgent, item.is_service == 1)
        helper.j(R.id.tvOfficial, item.is_official == 1)
        helper.j(R.id.ivCrown, item.is_crown == 1)
        helper.j(R.id.ivCup, item.is_cup == 1)

        val ivAvatar = helper.itemView.findViewById<CircleImageView>(R.id.ivAvatar)
        Glide.with(helper.itemView.context)
            .load(item.user_head_img_url)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .centerCrop()
            .into(ivAvatar)
    }
}
