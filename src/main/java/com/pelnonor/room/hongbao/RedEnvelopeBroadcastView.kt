/*
 * Shows a tappable red envelope banner with the anchor's avatar for a limited number of heartbeat
 * ticks. Each instance registers with HeartbeatTimer and ImRoomManager at construction and
 * unregisters in onDetach. showEnvelope stores the envelope, sets the countdown to 10 and shows
 * the view. Each onTick decrements the countdown and hides the view when it reaches zero. A tap
 * passes the current envelope to onEnvelopeClickListener, and leaving the room clears it.
 */
package com.pelnonor.room.hongbao

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.room.databinding.ViewRedBroadCastBinding
import imageloader.ImageLoader
import app.room.HeartbeatTimer
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo

class RedEnvelopeBroadcastView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), RoomActiveListener,
    HeartbeatTimer.HeartbeatListener {

    internal var envelope: RedEnvelope? = null
    private var binding: ViewRedBroadCastBinding? = null
    /**
     * Number of heartbeat ticks the banner stays visible; set by showEnvelope and lowered by
     * onTick.
     */
    private var countdown = 0
    var onEnvelopeClickListener: ((RedEnvelope) -> Unit)? = null

    init {
        // Registration happens in construction, so the listener lists keep this view until
        // onDetach removes it.
        HeartbeatTimer.listeners.add(this)
        ImRoomManager.addListener(this)
        binding = ViewRedBroadCastBinding.inflate(LayoutInflater.from(context),this,true)
        // If no envelope is held, for example after onRoomLeft or onDetach, the tap does nothing.
        binding?.container?.setOnClickListener {
            envelope?.let { onEnvelopeClickListener?.invoke(it) }
        }
    }

    /**
     * Clears the envelope, unregisters from both listeners and hides the view.
     */
    override fun onDetach() {
        envelope = null
        HeartbeatTimer.listeners.remove(this)
        ImRoomManager.removeListener(this)
        visibility = GONE
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    override fun onRoomChanged(iRoomInfo: RoomInfo) {
    }

    override fun onPause2() {
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
    }

    /**
     * Example: after showEnvelope sets 10, the tenth tick brings the countdown to 0 and hides the
     * banner.
     */
    override fun onTick() {
        countdown--
        if (countdown == 0) {
            visibility = GONE
        }
    }

    override fun onUpdate() {
    }

    /**
     * showEnvelope later replaces this image with the envelope's anchorAvatar.
     */
    fun setAvatarUrl(url: String) {
        binding?.ivAvatar?.let { ImageLoader.loadAvatar(it, context, url) }
    }

    fun showEnvelope(redEnvelope: RedEnvelope) {
        countdown = 10
        envelope = redEnvelope
        binding?.ivAvatar?.let {
            ImageLoader.loadAvatar(it,context,redEnvelope.anchorAvatar)
        }
        visibility = VISIBLE
    }

    override fun onRoomLeft(iRoomInfo: RoomInfo) {
        envelope = null
        visibility = GONE
    }
}
