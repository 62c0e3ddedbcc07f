/*
 * Toggles local audio muting through RtcEngineManager and swaps the mute icon to match, reading
 * and flipping the footer view's isExpanded flag as its state.
 */
package com.pelnonor.room.widget

import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import app.rtc.RtcEngineManager

class AnchorFooterMuteToggleListener(private val anchorFooterView: AnchorFooterView) : NoDoubleClickListener() {
    override fun onClick() {
        // True is treated as muted: the click unmutes, shows the unmute icon, and the flag then
        // flips to false.
        if (anchorFooterView.isExpanded) {
            RtcEngineManager.muteLocalAudio(false)
            anchorFooterView.binding.ivMute.setImageResource(R.mipmap.live_unmute_white)
        } else {
            RtcEngineManager.muteLocalAudio(true)
            anchorFooterView.binding.ivMute.setImageResource(R.mipmap.live_mute_white)
        }
        anchorFooterView.isExpanded = !anchorFooterView.isExpanded
    }
}
