package com.pelnonor.room.dorrino

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * On end, resets ivPrizeFrame and re-targets frameAnimator; nothing happens while binding is null.
 */
class ResetViewIListener(private val owner: DorriNoView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        owner.binding?.ivPrizeFrame?.rotation = 0f
        owner.binding?.ivPrizeFrame?.scaleX = 1f
        owner.binding?.ivPrizeFrame?.scaleY = 1f
        owner.frameAnimator?.setTarget(owner.binding?.ivPrizeFrame)
    }
}
