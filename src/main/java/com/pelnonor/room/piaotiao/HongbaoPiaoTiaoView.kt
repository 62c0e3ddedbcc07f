/*
 * Shows queued red envelope notices one at a time as a banner that slides in from the right, holds
 * for five seconds, then hides. addEnvelope puts each notice in a queue whose head is the one on
 * screen. The end of each animation removes that head and starts the next, so the queue drains in
 * arrival order. Room listener events and detachment clear the queue and stop the current
 * animation.
 */
package com.pelnonor.room.piaotiao

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.ViewHongBaoBinding
import java.util.concurrent.ConcurrentLinkedQueue

class HongbaoPiaoTiaoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), RoomActiveListener {

    /**
     * Created once in init and attached to this layout; every update in showEnvelope goes through
     * it.
     */
    private var binding: ViewHongBaoBinding? = null
    /**
     * The head stays in the queue while it is shown and is removed only in onAnimationEnd, so a
     * queue of size 3 means one on screen and two waiting.
     */
    private var envelopeQueue = ConcurrentLinkedQueue<RedEnvelope>()
    private var animatorSet: AnimatorSet? = null
    var clickCallback: ((room: String) -> Unit)? = null

    /**
     * Guards addEnvelope against starting a second animation over the one on screen.
     */
    private var showing = false

    /**
     * Registration here is paired with removeListener in onDetach, so every constructed view stays
     * registered until it is detached.
     */
    init {
        ImRoomManager.addListener(this)
        binding = ViewHongBaoBinding.inflate(LayoutInflater.from(context), this@HongbaoPiaoTiaoView, true)
    }

    /**
     * Drops all pending envelopes and stops any running animation; showing is reset only when an
     * animator set has ever been created.
     */
    private fun reset() {
        envelopeQueue.clear()
        animatorSet?.let {
            if (it.isRunning) {
                it.cancel()
            }
            showing = false
        }
    }

    private fun showEnvelope(envelope: RedEnvelope) {
        binding?.let { binding ->
            showing = true
            visibility = VISIBLE

            // The sender name gets a font colour tag, is put into the string resource, and is
            // rendered by Html.fromHtml.
            val messageText = "<font color='#FFDB43'>${envelope.senderName}</font>"
            // Only bigNotice equal to 1 shows the jump button; any other value takes the plain
            // layout with the button hidden.
            if (envelope.bigNotice == 1) {
                binding.ivJump?.visibility = VISIBLE
                binding.marqueeTextView?.text =
                    Html.fromHtml(
                        String.format(
                            AppContext.getContext().resources.getString(R.string.red_bg_piao_tiao_big),
                            messageText,
                            envelope.anchorName
                        )
                    )
                binding.llRoot?.setBackgroundResource(R.mipmap.bg_red_notice)
                // Passes the anchor id of the envelope bound at show time to whoever set
                // clickCallback.
                binding.ivJump?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onClick() {
                        clickCallback?.invoke(envelope.anchorId)
                    }
                })
            } else {
                binding.ivJump?.visibility = GONE
                binding.marqueeTextView?.text =
                    Html.fromHtml(
                        String.format(
                            AppContext.getContext().resources.getString(R.string.red_bg_piao_tiao),
                            messageText
                        )
                    )
                binding.llRoot?.setBackgroundResource(R.mipmap.bg_red_notice)
            }

            // slide in from the right edge, then hold for five seconds
            val animator = ObjectAnimator.ofFloat(
                this@HongbaoPiaoTiaoView,
                "translationX",
                DpPxUtil.getScreenWidth().toFloat() + width, 0F
            )
            // The slide starts past the right edge and ends at 0; with a 1080 px screen and a 600
            // px wide view it begins at 1680 px and takes 1000 ms.
            animator.duration = 1000
            // Alpha goes from 1 to 1, so nothing visibly changes; it only keeps the banner in
            // place for 5000 ms.
            val alphaAnimator = ObjectAnimator.ofFloat(
                this@HongbaoPiaoTiaoView,
                "alpha",
                1f,
                1f
            )
            alphaAnimator.duration =
                5000

            animatorSet = AnimatorSet()
            // The hold runs after the slide, so each envelope is on screen for about six seconds.
            animatorSet?.play(alphaAnimator)?.after(animator)
            animatorSet?.start()

            animatorSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Hides the banner and removes the finished envelope, then shows the next queued
                // one, if there is any.
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    showing = false
                    // animation end and remove current envelope
                    envelopeQueue.poll()
                    // check next
                    val ne = envelopeQueue.peek()
                    if (ne != null) {
                        showEnvelope(ne)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
    }

    override fun onDetach() {
        reset()
        ImRoomManager.removeListener(this)
    }

    /**
     * The envelope joins the queue first; it is shown right away only when nothing is showing,
     * otherwise it waits for the end handler.
     */
    fun addEnvelope(redEnvelope: RedEnvelope) {
        envelopeQueue.add(redEnvelope)
        if (!showing) {
            showEnvelope(redEnvelope)
        }
    }


    override fun onRoomChanged(newRoom: RoomInfo) {

    }

    override fun onRoomEntered(roomInfo: RoomInfo) {
    }

    /**
     * Leaving the room discards notices that have not been shown yet.
     */
    override fun onRoomLeft(left: RoomInfo) {
        reset()
    }

    override fun onUpdate() {
        reset()
    }

    override fun onPause2() {

    }

    override fun onJoinFailed(joinRoom: RoomInfo) {
    }
}
