/*
 * Shows queued DanMuBean items one at a time, each sliding horizontally across the screen for five
 * seconds. addDanMu puts an item on the queue and starts showDanMu only when nothing is playing.
 * When an animation ends, the finished item is dropped and the next one starts, so the queue head
 * is the item on screen. Room updates, leaving the room and detach all clear the queue.
 */
package com.pelnonor.room.danmu

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo

import com.pelnonor.baseswago.model.im.DanMuBean
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.room.databinding.ViewDanMuBinding

import imageloader.loadAvatar

import java.util.concurrent.ConcurrentLinkedQueue

class DanMuView(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(context, attrs, 0),
    RoomActiveListener {
    private var activity: FragmentActivity? = null

    private var binding: ViewDanMuBinding? = null

    private var animator: ObjectAnimator? = null

    /**
     * Set true at the start of showDanMu and false when the animation ends or is reset; addDanMu
     * reads it to choose between starting playback and only queuing.
     */
    private var showing = false

    private val danMuQueue = ConcurrentLinkedQueue<DanMuBean>()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        ImRoomManager.addListener(this)
        binding = ViewDanMuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The queue is cleared before cancel because Android also delivers onAnimationEnd on cancel;
     * that callback then finds nothing to show and only hides the view.
     */
    private fun resetAnimation() {
        danMuQueue.clear()
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
            showing = false
        }
    }

    private fun showDanMu(danMuBean: DanMuBean) {
        if (binding == null) {
            return
        }
        showing = true
        visibility = View.VISIBLE

        binding?.let {
            // Avatars load only after setActivity has supplied a non-null activity.
            activity?.let { ac ->
                it.ivAvatar.loadAvatar(ac, danMuBean.senderAvatar)
            }
            it.tvContent.text = danMuBean.content
            it.tvLevel.setLevel(danMuBean.senderLevel)
            it.tvName.text = danMuBean.senderName
        }

        if (PelnonorInfo.isMirror()) {
            // Runs from one view width past the right screen edge to one width past the left; with
            // a 1080 px screen and a 300 px view it moves from 1380 to -300 over 5000 ms.
            animator = ObjectAnimator.ofFloat(this, "translationX", DpPxUtil.getScreenWidth().toFloat() + width, -width.toFloat())
        } else {
            animator = ObjectAnimator.ofFloat(this, "translationX", DpPxUtil.getScreenWidth().toFloat() + width, -width.toFloat())
        }
        animator?.let {
            it.duration = 5000
            it.start()
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                    showing = false
                    // Polls the finished head, then peeks so the next item stays at the head while
                    // it plays; with A and B queued, A ends, A is removed and B is shown.
                    danMuQueue.poll()
                    danMuQueue.peek().let { danMu ->
                        if (danMu != null) {
                            showDanMu(danMu)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    fun setActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun addDanMu(danMuBean: DanMuBean) {
        danMuQueue.add(danMuBean)
        if (!showing) {
            showDanMu(danMuBean)
        }
    }


    override fun onUpdate() {
        resetAnimation()
    }

    override fun onJoinFailed(roomInfo: RoomInfo) {
    }

    override fun onRoomChanged(iRoomInfo: RoomInfo) {
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
    }

    override fun onRoomLeft(iRoomInfo: RoomInfo) {
        resetAnimation()
    }

    override fun onPause2() {
    }

    /**
     * Drops the activity reference and unregisters the listener added in init.
     */
    override fun onDetach() {
        activity = null
        resetAnimation()
        ImRoomManager.removeListener(this)
    }
}
