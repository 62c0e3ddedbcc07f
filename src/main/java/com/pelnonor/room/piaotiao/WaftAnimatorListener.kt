package com.pelnonor.room.piaotiao

import android.animation.Animator
import android.view.View

/**
 * The content is visible only while an animation runs. animatorSet is cleared before
 * showNext so the next item starts from an idle state.
 */
class WaftAnimatorListener(private val waftView: WaftView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        waftView.binding.ll.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        waftView.animatorSet = null
        waftView.binding.ll.visibility = View.INVISIBLE
        waftView.showNext()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
