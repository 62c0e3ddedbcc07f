package com.pelnonor.room.piaotiao

import android.animation.Animator
import android.view.View

/**
 * The content is visible only while an animation runs. runningAnimator is cleared before
 * processNext so the next item starts from an idle state.
 */
class WaftAnimatorListener(private val waftView: WaftView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        waftView.binding?.content?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        waftView.runningAnimator = null
        waftView.binding?.content?.visibility = View.INVISIBLE
        waftView.processNext()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
