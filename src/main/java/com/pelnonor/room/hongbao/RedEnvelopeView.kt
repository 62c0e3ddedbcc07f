/*
 * Floating red-envelope pickup button that queues envelopes given to addEnvelope or addEnvelopes
 * and shows the head one. On each HeartbeatTimer tick, onTick counts every envelope's coldTime and
 * receiveTime down and drops those whose receiveTime has reached zero. updateTopEnvelope sets the
 * head's icon and countdown, and the count label shows the queue size. The view hides whenever the
 * queue empties, including on leaving the room. ReceiveClickListener shares the queue and binding
 * to claim the head.
 */
package com.pelnonor.room.hongbao

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.baseswago.util.TimeUtil
import com.pelnonor.room.R
import com.pelnonor.room.databinding.ViewRedEnvelopeBinding
import app.room.HeartbeatTimer
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import java.util.concurrent.CopyOnWriteArrayList

class RedEnvelopeView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0), RoomActiveListener, HeartbeatTimer.HeartbeatListener {

    /**
     * CopyOnWriteArrayList iterates a snapshot, so remove inside forEachIndexed does not throw
     * ConcurrentModificationException.
     */
    internal val envelopes: CopyOnWriteArrayList<RedEnvelope> by lazy { CopyOnWriteArrayList<RedEnvelope>() }
    /**
     * Internal so ReceiveClickListener can refresh tvCount after removing the head.
     */
    internal var binding: ViewRedEnvelopeBinding? = null
    var onReceiveListener: ((RedEnvelope) -> Unit)? = null

    /**
     * Registers with the room manager and the heartbeat timer at construction; onDetach is where
     * both are removed.
     */
    init {
        ImRoomManager.addListener(this)
        HeartbeatTimer.listeners.add(this)
        binding = ViewRedEnvelopeBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.ivIcon?.setOnClickListener(ReceiveClickListener(this))
    }

    /**
     * Reads element 0, so callers must make sure the queue is non-empty. Example: receiveTime 45
     * with coldTime 15 shows the waiting icon and a countdown built from 15, while receiveTime 20
     * shows the receive icon with no countdown.
     */
    private fun updateTopEnvelope() {
        if (envelopes[0].receiveTime < 30) {
            binding?.ivIcon?.let {
                Glide.with(context
                ).asDrawable().load(R.mipmap.icon_red_envelope_receive).placeholder(com.pelnonor.baseswago.R.mipmap.default_avatar).error(com.pelnonor.baseswago.R.mipmap.default_avatar).into(it)
            }
            binding?.tvCountdown?.isVisible = false
        } else {
            binding?.ivIcon?.setImageResource(R.mipmap.icon_wait_receive)
            binding?.tvCountdown?.isVisible = true
            binding?.tvCountdown?.text = TimeUtil.convertMinSecond(envelopes[0].coldTime.toLong())
        }
    }

    override fun onDetach() {
        HeartbeatTimer.listeners.remove(this)
        ImRoomManager.removeListener(this)
    }

    override fun onTick() {
        if (envelopes.isEmpty()) {
            isVisible = false
        } else {
            // Iterates a snapshot, so index is the position before this tick's removals; only the
            // snapshot's first element calls updateTopEnvelope, which reads whatever is at the
            // head by then.
            envelopes.forEachIndexed { index, red ->
                if (red.coldTime != 0) {
                    red.coldTime--
                }
                if (red.receiveTime != 0) {
                    red.receiveTime--
                } else {
                    // The count label is rewritten only when remove actually finds the envelope.
                    if (envelopes.remove(red)) {
                        binding?.tvCount?.text = envelopes.size.toString()
                    }
                }
                if (envelopes.isEmpty()) {
                    isVisible = false
                } else {
                    if (index == 0) {
                        updateTopEnvelope()
                    }

                }
            }
        }
    }

    override fun onRoomLeft(iRoomInfo: RoomInfo) {
        envelopes.clear()
        isVisible = false
    }

    override fun onRoomChanged(iRoomInfo: RoomInfo) {
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
    }

    override fun onUpdate() {
    }

    override fun onPause2() {
    }

    fun addEnvelope(red: RedEnvelope) {
        envelopes.add(red)
        binding?.tvCount?.text = envelopes.size.toString()
        this.isVisible = true
        updateTopEnvelope()
    }

    /**
     * Unlike addEnvelope, an empty list changes nothing, and the count label is also made visible.
     */
    fun addEnvelopes(data: ArrayList<RedEnvelope>) {
        if (data.isNotEmpty()) {
            envelopes.addAll(data)
            this.isVisible = true
            binding?.tvCount?.let {
                it.isVisible = true
                // The count shows envelopes.size, the whole queue.
                it.text = envelopes.size.toString()
            }
            updateTopEnvelope()
        }
    }
}
