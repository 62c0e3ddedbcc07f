/*
 * Binds each AudioInviteUserModel to item_audio_invite, filling the name, the avatar loaded
 * through ImageLoader and the wealth level.
 */
package com.pelnonor.room.audio

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.live.audio.AudioInviteUserModel
import com.pelnonor.room.R
import imageloader.ImageLoader
import java.util.ArrayList

class AudioInviteAdapter : BaseQuickAdapter<AudioInviteUserModel, BaseViewHolder>(R.layout.item_audio_invite, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: AudioInviteUserModel) {
        helper.setText(R.id.tvName,item.user_name)
        ImageLoader.loadImage(helper.itemView.findViewById(R.id.ivAvatar),mContext,item.user_head_img_url)
        helper.itemView.findViewById<PelnonorLevelView>(R.id.tvLevel).setLevel(item.user_wealth_level)
        // Registers the invite button as a child-click view, so the owning adapter's child
        // listener receives the row position.
        helper.addOnClickListener(R.id.tvInvite)
    }
}
