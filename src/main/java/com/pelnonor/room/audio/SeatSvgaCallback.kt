/*
 * Callback for a seat's SVGA parse: on success it caches the parsed entity with the seat's
 * head_special in the adapter's oldSeatCache, then shows it on the given view and starts playback.
 * A parse error leaves the view unchanged.
 */
package com.pelnonor.room.audio

import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SeatSvgaCallback internal constructor(
    private val seatAdapter: AudioSeatAdapter,
    private val viewHolder: BaseViewHolder,
    private val seatModel: AudioSeatModel,
    private val svgaView: SVGAImageView
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        // adapterPosition is read when parsing completes, so the cache key is the holder's
        // position at that moment.
        seatAdapter.oldSeatCache.put(
            viewHolder.adapterPosition,
            AudioSeatAdapter.OldSeatModel(videoItem, seatModel.head_special)
        )
        svgaView.setImageDrawable(drawable)
        svgaView.startAnimation()
    }

    /**
     * Nothing to do here; playback starts in onComplete.
     */
    override fun onError() {}
}
