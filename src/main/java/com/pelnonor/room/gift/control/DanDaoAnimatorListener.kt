/*
 * Ends one marquee gift banner: when its timer animation finishes, the listener stops the marquee,
 * hides the banner layout, clears the owner's animator and asks the owner to show the next queued
 * gift.
 */
package com.pelnonor.room.gift.control

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class DanDaoAnimatorListener(
    private val owner: SvgDanDaoView,
    private val layout: ConstraintLayout
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        owner.binding?.marqueeTextView?.isSelected = false
        layout.visibility = View.GONE
        owner.animatorSet = null
        // Play next item in queue
        owner.playNextGift()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
