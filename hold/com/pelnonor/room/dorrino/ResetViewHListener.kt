package com.pelnonor.room.dorrino

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * On end, puts h back to rotation 0 and scale 1 and re-targets bgAnimator; nothing happens while
 * binding is null.
 */
class ResetViewHListener(private val owner: DorriNoView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // 复位旋转和缩放
        owner.binding?.h?.rotation = 0f
        owner.binding?.h?.scaleX = 1f
        owner.binding?.h?.scaleY = 1f
        owner.bgAnimator?.setTarget(owner.binding?.h)
    }
}
