/*
 * Binds each blocked-user row of an adapter that starts with an empty list: name, creation time, a
 * sex icon and an avatar loaded through ImageLoader. convert runs once per bound row and leaves
 * tap handling to whoever listens for child clicks.
 */
package com.pelnonor.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.BlackListModel.ListBean
import com.pelnonor.user.R
import imageloader.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class BlackListAdapter :
    BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_black, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: ListBean) {

        helper.setText(R.id.tvName, item.user_name)
        helper.setText(R.id.tvCreateTIme, item.created_at)

        // Any user_sex other than 0 shows the female icon.
        if (item.user_sex == 0) {
            helper.setImageResource(R.id.ivSex, R.mipmap.male)
        } else {
            helper.setImageResource(R.id.ivSex, R.mipmap.female)
        }

        ImageLoader.loadImage(
            helper.itemView.findViewById<CircleImageView>(R.id.ivAvatar),
            helper.itemView.context,
            item.user_head_img_url,
        )

        // Taps on ivStatus go to the adapter's item-child click listener, so the host screen
        // decides what they do.
        helper.addOnClickListener(R.id.ivStatus)

    }
}
