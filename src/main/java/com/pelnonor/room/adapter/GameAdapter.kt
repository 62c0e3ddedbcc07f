/*
 * Shows each game as its icon, loaded with Glide from the game's icon URL.
 */
package com.pelnonor.room.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.live.game.GameModel
import com.pelnonor.room.R

class GameAdapter : BaseQuickAdapter<GameModel, BaseViewHolder>(R.layout.item_game,
    mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: GameModel) {
        holder.itemView.findViewById<ImageView>(R.id.ivIcon)
            .let {
                // The default avatar shows while loading and when the load fails, and Glide.with
                // on the row's context ties the request to that context's lifecycle.
                Glide.with(holder.itemView.context)
                    .load(item.game_icon_url)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(it)
            }

    }
}
