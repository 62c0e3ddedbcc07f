/*
 * Binds seat models to item_audio_seat. An empty seat (user_id "0") shows its number and a lock or
 * seat icon. An occupied seat shows avatar, name, points, mic state and an optional SVGA head
 * animation. oldSeatCache, keyed by adapter position, keeps a decoded SVGA entity with its URL, so
 * rebinding a seat with the same URL replays it instead of decoding again. Any other URL is
 * decoded through SeatSvgaCallback, which receives this adapter, the holder and the item.
 */
package com.pelnonor.room.audio

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.pelnonor.baseswago.cusview.PelnonorImageView
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.room.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import java.util.ArrayList

class AudioSeatAdapter : BaseQuickAdapter<AudioSeatModel, BaseViewHolder>(R.layout.item_audio_seat, ArrayList()) {


    private val svgaParser by lazy {
        SVGAParser(mContext)
    }

    /**
     * Starts with keys 0 to 7 mapped to null; a write for any other position adds a new key.
     */
    val oldSeatCache = linkedMapOf<Int,OldSeatModel?>(
        *((0..7).map {
            Pair(it,null)
        }).toTypedArray()
    )

    override fun convert(
        holder: BaseViewHolder?,
        item: AudioSeatModel?
    ) {
        if (holder == null || item == null) return
        val avatar = holder.itemView.findViewById<SVGAImageView>(R.id.svgAvatar)
        if (item.user_id == "0") {
            holder.setVisible(R.id.tvIntegration, false)
            holder.setVisible(R.id.ivAudioState, false)
            // Seats are numbered from one, so position 0 shows "No.1".
            holder.setText(R.id.tvName, "No.${holder.layoutPosition + 1}")
            // Only lock_status 2 shows the lock icon; any other value shows the empty-seat icon.
            if (item.lock_status == 2) {
                holder.itemView.findViewById<PelnonorImageView>(R.id.ivImageView)
                    .let { PelnonorImageView.loadAvatar(it, R.mipmap.ic_audio_lock) }
            } else {
                holder.itemView.findViewById<PelnonorImageView>(R.id.ivImageView)
                    .let { PelnonorImageView.loadAvatar(it, R.mipmap.ic_audio_seat) }
            }
            // Clearing the entry means the next occupant of this position gets a fresh decode
            // rather than a stale animation.
            oldSeatCache[holder.adapterPosition] = null
            avatar.setVisibility(View.INVISIBLE)
        } else {
            holder.itemView.findViewById<PelnonorImageView>(R.id.ivImageView)
                .let { PelnonorImageView.setAvatarUrl(it, item.user_head_img_url ?: "") }
            holder.setText(R.id.tvName, item.user_name)
            holder.setVisible(R.id.tvIntegration, true)
            //麦位积分
            if (item.voice_jifen.isNullOrEmpty()) {
                holder.setText(R.id.tvIntegration, "0")
            } else {
                holder.setText(R.id.tvIntegration, item.voice_jifen)
            }
            // voice_status 2 wins over showVoice: a muted seat shows the mute icon even when
            // showVoice is 1.
            if (item.voice_status == 2) {
                holder.setVisible(R.id.ivAudioState, true)
                holder.setImageResource(R.id.ivAudioState, R.mipmap.live_mute)
            } else if (item.showVoice == 1) {
                holder.setImageResource(R.id.ivAudioState, R.mipmap.live_unmute)
                holder.setVisible(R.id.ivAudioState, true)
            } else {
                holder.setVisible(R.id.ivAudioState, false)
            }
            if(item.head_special.isNullOrEmpty()) {
                oldSeatCache[holder.adapterPosition] = null
                avatar.setVisibility(View.INVISIBLE)
            } else {
                avatar.setVisibility(View.VISIBLE)
                // A cache hit needs both a stored entry and an equal URL; if the stored entity is
                // present, it restarts on a new SVGADrawable.
                if(oldSeatCache[holder.adapterPosition] != null &&
                    oldSeatCache[holder.adapterPosition]?.url == item.head_special) {
                    oldSeatCache[holder.adapterPosition]?.drawable?.let {
                        avatar.setImageDrawable(SVGADrawable(it))
                        avatar.startAnimation()
                    }
                } else {
                    // The URL constructor throws MalformedURLException when head_special is not a
                    // valid URL string.
                    svgaParser.decodeFromURL(
                        URL(item.head_special),
                        SeatSvgaCallback(this,holder,item,avatar),
                        null)
                }
            }
        }
    }

    /**
     * Pairs a decoded SVGA entity with the URL it came from, so convert can compare URLs on
     * rebind.
     */
    data class OldSeatModel(
        val drawable: SVGAVideoEntity,
        val url: String?
    )
}
