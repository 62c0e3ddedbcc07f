/*
 * Binds each MomentModel to an item_home card, filling the text, the level, the avatar and the
 * icons, and toggling the live and password badges from status codes.
 */
package com.pelnonor.home.innerhome

import imageloader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.pelnonor.baseswago.cusview.BoldTextView
import com.pelnonor.baseswago.cusview.MediumTextView
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.home.R

class HomeAdapter : BaseQuickAdapter<MomentModel, BaseViewHolder>(R.layout.item_home, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: MomentModel) {
        helper.getView<BoldTextView>(R.id.tvName).text = item.user_name
        helper.getView<MediumTextView>(R.id.tvHot).text = item.broadcast_hot
        helper.getView<PelnonorLevelView>(R.id.levelView).setLevel(item.user_level)

        // A sex value of 1 shows the female icon; any other value, including 0, shows the male
        // icon.
        if (item.user_sex == 1) {
            helper.setImageResource(R.id.ivSex, R.mipmap.female)
        } else {
            helper.setImageResource(R.id.ivSex, R.mipmap.male)
        }

        ImageLoader.loadImage(helper.getView<ShapeableImageView>(R.id.ivAvatar), helper.itemView.context, item.user_head_img_url)

        // The live badge shows only when the broadcast status is 1. Type 1 picks the video icon
        // and type 2 the audio icon; any other type sets no image, so the view keeps the image it
        // last had, which may belong to a recycled item.
        if (item.user_broadcast_status == 1) {
            if (item.user_broadcast_type == 1) {
                helper.setImageResource(R.id.ivLive, R.mipmap.icon_living)
            } else if (item.user_broadcast_type == 2) {
                helper.setImageResource(R.id.ivLive, R.mipmap.icon_audioing)
            }
            helper.setVisible(R.id.ivLive, true)
        } else {
            helper.setVisible(R.id.ivLive, false)
        }
        // Visibility is set in both branches so that a recycled view does not keep a badge left
        // over from an earlier item.
        if (item.broadcast_password_status == 1) {
            helper.setVisible(R.id.ivPassword, true)
        } else {
            helper.setVisible(R.id.ivPassword, false)
        }
    }
}
