/*
 * Overlay that plays gift-sending animations over the audio room seats. showGift takes views from
 * a reusable AudioGiftView pool and adds one per receiver to giftContainer, or a single view when
 * there are no receivers. For each view it builds a nested AnimatorSet that pops the view in,
 * holds it, flies it to a target while shrinking, and then fades it. All sets start together and
 * are kept in animatorSets, so the next showGift or onDetach can cancel them and reset the views.
 * The animating flag behind isAnimating is raised by showGift and lowered by the end listeners,
 * onDetach and onRoomLeft.
 */
package com.pelnonor.room.audio.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.model.live.audio.AudioSendGiftModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.room.R
import com.pelnonor.room.databinding.ViewAudioContainGiftBinding

class AudioContainGiftView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    ConstraintLayout(context, attrs, 0), RoomActiveListener {

    /**
     * Sets started by the last showGift call; kept so clearAnimations can cancel them before the
     * next call rebuilds them.
     */
    private val animatorSets = ArrayList<AnimatorSet>()
    private var binding: ViewAudioContainGiftBinding? = null
    /**
     * Reusable gift views. The first call creates eight, and the pool grows to the receiver count
     * but never shrinks, so view i serves receiver i.
     */
    private val giftViews = ArrayList<AudioGiftView>()
    private var animating = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        binding = ViewAudioContainGiftBinding.inflate(LayoutInflater.from(context), this, true)
        ImRoomManager.addListener(this)
    }

    /**
     * Translation is reset to 0 because the flight animators get only an end value and would
     * otherwise start from the view's current translation. Views are removed from the container so
     * showGift can add them again, since a view that already has a parent cannot be added.
     */
    private fun clearAnimations() {
        for (set in animatorSets) {
            set.cancel()
        }
        for (audioGiftView in giftViews) {
            audioGiftView.clearImages()
            audioGiftView.translationX = 0f
            audioGiftView.translationY = 0f
        }
        animatorSets.clear()
        this.binding?.giftContainer?.removeAllViews()
    }

    /**
     * Room listener callback: it stops and clears every running set and unregisters from
     * ImRoomManager, so no further room events reach this view.
     */
    override fun onDetach() {
        animating = false
        clearAnimations()
        ImRoomManager.removeListener(this)
    }

    override fun onJoinFailed(roomInfo: RoomInfo) {}
    override fun onPause2() {}
    override fun onRoomChanged(roomInfo: RoomInfo) {}

    override fun onRoomEntered(roomInfo: RoomInfo) {}
    override fun onRoomLeft(roomInfo: RoomInfo) {
        animating = false
    }

    override fun onUpdate() {}

    fun isAnimating(): Boolean {
        return this.animating
    }

    /**
     * Every started set's end listener calls this, so with several receivers the flag drops when
     * the first set ends.
     */
    fun onGiftAnimationEnd() {
        animating = false
    }

    // One gift view per receiver; without receivers a single view flies toward the top right of the screen.
    fun showGift(model: AudioSendGiftModel) {
        if (this.binding == null) {
            return
        }
        animating = true
        clearAnimations()
        if (this.giftViews.isEmpty()) {
            // The first call fills the pool with eight views (0..7 inclusive), each constrained to
            // clMultiAudio on all four sides.
            for (i2 in 0..7) {
                val audioGiftView = AudioGiftView(context, null, 0)
                val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.topToTop = R.id.clMultiAudio
                layoutParams.bottomToBottom = R.id.clMultiAudio
                layoutParams.startToStart = R.id.clMultiAudio
                layoutParams.endToEnd = R.id.clMultiAudio
                audioGiftView.setLayoutParams(layoutParams)
                this.giftViews.add(audioGiftView)
            }
        }
        // Tops the pool up to the receiver count; for example, 10 receivers with 8 pooled views
        // adds 2.
        if (model.receivers.size > this.giftViews.size) {
            val size = model.receivers.size - this.giftViews.size
            for (i3 in 0 until size) {
                val audioGiftView2 = AudioGiftView(context, null, 0)
                val layoutParams2 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams2.topToTop = R.id.clMultiAudio
                layoutParams2.bottomToBottom = R.id.clMultiAudio
                layoutParams2.startToStart = R.id.clMultiAudio
                layoutParams2.endToEnd = R.id.clMultiAudio
                audioGiftView2.setLayoutParams(layoutParams2)
                this.giftViews.add(audioGiftView2)
            }
        }
        // No receivers: one view pops in, waits, then flies toward the top right, with offsets
        // measured from its laid-out position.
        if (model.receivers.isEmpty()) {
            giftViews[0].showGift(model.giftIcon, model.giftNum)
            binding!!.giftContainer.addView(giftViews[0])
            val ofFloat = ObjectAnimator.ofFloat(giftViews[0], "alpha", 1.0f, 1.0f)
            val ofFloat2 =
                ObjectAnimator.ofFloat(giftViews[0], "scaleX", 0.0f, 1.0f)
            val ofFloat3 =
                ObjectAnimator.ofFloat(giftViews[0], "scaleY", 0.0f, 1.0f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(ofFloat2, ofFloat3, ofFloat)
            animatorSet.setTarget(giftViews[0])
            ofFloat2.duration = 300L
            ofFloat3.duration = 300L
            // Example: on a screen 1080 px wide and 2340 px tall, where dip2px(100f) is 300 and
            // dip2px(40f) is 120, the view ends at translationX 540 - 300 = 240 and translationY
            // -1170 + 120 = -1050.
            val ofFloat4 = ObjectAnimator.ofFloat(
                giftViews[0],
                "translationX",
                (DpPxUtil.getScreenWidth() / 2.0f) - DpPxUtil.dip2px(100f).toFloat()
            )
            val ofFloat5 = ObjectAnimator.ofFloat(
                giftViews[0],
                "translationY",
                ((-DpPxUtil.getScreenHeight()) / 2.0f) + DpPxUtil.dip2px(40f)
                    .toFloat()
            )
            val ofFloat6 =
                ObjectAnimator.ofFloat(giftViews[0], "scaleX", 1.0f, 0.2f)
            val ofFloat7 =
                ObjectAnimator.ofFloat(giftViews[0], "scaleY", 1.0f, 0.2f)
            val animatorSet2 = AnimatorSet()
            animatorSet2.playTogether(ofFloat4, ofFloat5, ofFloat6, ofFloat7)
            animatorSet2.duration = 700L
            val ofFloat8 = ObjectAnimator.ofFloat(giftViews[0], "alpha", 1.0f, 0.0f)
            ofFloat8.duration = 200L
            val animatorSet3 = AnimatorSet()
            animatorSet3.play(ofFloat8).after(animatorSet2)
            val ofFloat9 = ObjectAnimator.ofFloat(giftViews[0], "alpha", 1.0f, 0.0f)
            ofFloat9.duration = 800L
            val ofFloat10 = ObjectAnimator.ofFloat(
                giftViews[0],
                "translationY",
                ((-DpPxUtil.getScreenHeight()) / 2.0f) + DpPxUtil.dip2px(40f)
                    .toFloat()
            )
            val ofFloat11 = ObjectAnimator.ofFloat(giftViews[0], "alpha", 1.0f, 1.0f)
            val animatorSet4 = AnimatorSet()
            animatorSet4.playTogether(ofFloat10, ofFloat11)
            animatorSet4.duration = 200L
            val animatorSet5 = AnimatorSet()
            // after(2300L) adds a 2300 ms delay that runs alongside the 300 ms pop-in. The 700 ms
            // flight therefore starts at 2300 ms, and the 200 ms fade runs from 3000 to 3200 ms.
            animatorSet5.play(animatorSet3).after(animatorSet).after(2300L)
            val animatorSet6 = AnimatorSet()
            // Next, animatorSet4 runs for 200 ms from 3200 ms, holding translationY at the flight
            // end with alpha at 1. The 800 ms fade in ofFloat9 follows, so the whole set ends near
            // 4200 ms, when its end listener fires.
            animatorSet6.play(animatorSet4).after(animatorSet5).before(ofFloat9)
            animatorSet6.setTarget(giftViews[0])
            animatorSets.add(animatorSet6)
            animatorSet6.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    onGiftAnimationEnd()
                }

                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
        } else {
            // Each receiver gets the same timing as the single-view case, but the flight goes to
            // receiver.dx and receiver.dy.
            for ((index, receiver) in model.receivers.withIndex()) {
                giftViews[index].showGift(model.giftIcon, model.giftNum)
                binding!!.giftContainer.addView(giftViews[index])
                val ofFloat12 = ObjectAnimator.ofFloat(
                    giftViews[index],
                    "alpha",
                    1.0f, 1.0f
                )
                val ofFloat13 =
                    ObjectAnimator.ofFloat(giftViews[index], "scaleX", 0.0f, 1.0f)
                val ofFloat14 =
                    ObjectAnimator.ofFloat(giftViews[index], "scaleY", 0.0f, 1.0f)
                val animatorSet7 = AnimatorSet()
                animatorSet7.playTogether(ofFloat13, ofFloat14, ofFloat12)
                animatorSet7.setTarget(giftViews[index])
                ofFloat13.duration = 300L
                ofFloat14.duration = 300L
                val ofFloat15 = ObjectAnimator.ofFloat(
                    giftViews[index],
                    "translationX",
                    receiver.dx
                )
                val ofFloat16 = ObjectAnimator.ofFloat(
                    giftViews[index],
                    "translationY",
                    receiver.dy
                )
                val ofFloat17 =
                    ObjectAnimator.ofFloat(giftViews[index], "scaleX", 1.0f, 0.2f)
                val ofFloat18 =
                    ObjectAnimator.ofFloat(giftViews[index], "scaleY", 1.0f, 0.2f)
                val animatorSet8 = AnimatorSet()
                animatorSet8.playTogether(ofFloat15, ofFloat16, ofFloat17, ofFloat18)
                animatorSet8.duration = 700L
                val ofFloat19 =
                    ObjectAnimator.ofFloat(giftViews[index], "alpha", 1.0f, 0.0f)
                ofFloat19.duration = 200L
                val animatorSet9 = AnimatorSet()
                animatorSet9.play(ofFloat19).after(animatorSet8)
                val ofFloat20 =
                    ObjectAnimator.ofFloat(giftViews[index], "alpha", 1.0f, 0.0f)
                ofFloat20.duration = 800L
                // In the 200 ms step after the first fade, the view moves to receiver.offSetY
                // while alpha goes from 0 back to 1, before the final 800 ms fade.
                val ofFloat21 = ObjectAnimator.ofFloat(
                    giftViews[index],
                    "translationY",
                    receiver.offSetY
                )
                val ofFloat22 =
                    ObjectAnimator.ofFloat(giftViews[index], "alpha", 0.0f, 1.0f)
                val animatorSet10 = AnimatorSet()
                animatorSet10.playTogether(ofFloat21, ofFloat22)
                animatorSet10.duration = 200L
                val animatorSet11 = AnimatorSet()
                animatorSet11.play(animatorSet9).after(animatorSet7).after(2300L)
                val animatorSet12 = AnimatorSet()
                animatorSet12.play(animatorSet10).after(animatorSet11).before(ofFloat20)
                animatorSet12.setTarget(giftViews[index])
                animatorSets.add(animatorSet12)
                animatorSet12.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        onGiftAnimationEnd()
                    }

                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
            }
        }
        // All sets start in the same pass, so with several receivers the views move in step.
        for (obj in this.animatorSets) {
            obj.start()
        }
    }
}
