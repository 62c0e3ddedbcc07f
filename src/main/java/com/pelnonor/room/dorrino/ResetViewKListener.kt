package com.pelnonor.room.dorrino

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * On end, puts llMultipleNum back to rotation 0 and scale 1 and re-targets digitAnimator; nothing happens
 * while binding is null.
 */
class ResetViewKListener(private val owner: DorriNoView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // 复位旋转和缩放
        owner.binding?.llMultipleNum?.rotation = 0f
        owner.binding?.llMultipleNum?.scaleX = 1f
        owner.binding?.llMultipleNum?.scaleY = 1f
        owner.digitAnimator?.setTarget(owner.binding?.llMultipleNum)
    }
}
