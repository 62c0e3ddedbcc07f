package com.pelnonor.room.dorrino

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * On end, puts ivPrizeBg back to rotation 0 and scale 1 and re-targets bgAnimator; nothing happens while
 * binding is null.
 */
class ResetViewHListener(private val owner: DorriNoView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // 复位旋转和缩放
        owner.binding?.ivPrizeBg?.rotation = 0f
        owner.binding?.ivPrizeBg?.scaleX = 1f
        owner.binding?.ivPrizeBg?.scaleY = 1f
        owner.bgAnimator?.setTarget(owner.binding?.ivPrizeBg)
    }
}
