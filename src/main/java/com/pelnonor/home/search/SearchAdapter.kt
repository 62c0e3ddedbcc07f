/*
 * Fills each search result row from a MomentModel: the name, the account id, the sex and follow
 * icons, the level, the avatar and the badge views. The status and avatar views are registered for
 * child clicks, so SearchActivity's listener receives taps on them.
 */
package com.pelnonor.home.search

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.MediumTextView
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.home.R
import de.hdodenhof.circleimageview.CircleImageView

class SearchAdapter : BaseQuickAdapter<MomentModel, BaseViewHolder>(R.layout.item_search, ArrayList<MomentModel>()) {

    override fun convert(helper: BaseViewHolder, item: MomentModel) {
        helper.itemView.findViewById<MediumTextView>(R.id.tvName).text = item.user_name
        // The id_x resource is used as a format string, with user_account as its argument.
        helper.setText(R.id.tvId, String.format(AppContext.getContext().getResources().getString(R.string.id_x), item.user_account))
        // user_sex 0 shows the male icon, and any other value shows the female icon.
        if (item.user_sex == 0) {
            helper.setImageResource(R.id.ivSex, R.mipmap.info_male)
        } else {
            helper.setImageResource(R.id.ivSex, R.mipmap.info_female)
        }

        // Only is_follow == 1 shows the followed icon. SearchActivity's toggleFollow flips this
        // flag and redraws the row.
        if (item.is_follow == 1) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.followed)
        } else{
            helper.setImageResource(R.id.ivStatus, R.mipmap.follow)
        }

        helper.addOnClickListener(R.id.ivStatus)
        helper.addOnClickListener(R.id.ivAvatar)
        helper.itemView.findViewById<PelnonorLevelView>(R.id.tvLevel).setLevel(item.user_level)

        val avatar = helper.itemView.findViewById<CircleImageView>(R.id.ivAvatar)
        // A missing or failed avatar URL falls back to default_avatar, which is also shown while
        // loading.
        Glide.with(helper.itemView.context)
            .load(item.user_head_img_url)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .centerCrop()
            .into(avatar)
        helper.setGone(R.id.ivStatus, true)
        // Each badge is shown only when its flag equals 1. Any other value hides it.
        helper.setVisible(R.id.tvAgent, if (item.is_service == 1) true else false)
        helper.setVisible(R.id.tvOfficial, if (item.is_official == 1) true else false)
        helper.setVisible(R.id.ivCrown, if (item.is_crown == 1) true else false)
        helper.setVisible(R.id.ivCup, if (item.is_cup == 1) true else false)
    }
}
