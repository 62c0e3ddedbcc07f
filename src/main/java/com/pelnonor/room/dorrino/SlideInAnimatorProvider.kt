package com.pelnonor.room.dorrino

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator

/**
 * Builds a new enter set on each call. The start offset is read from layoutGift's current width, so an
 * unmeasured view with width 0 fades in without sliding.
 */
internal class SlideInAnimatorProvider(private val owner: DorriNoView) : () -> Any {
    override fun invoke(): Any {
        // 从左侧滑入并同时淡入
        val translationAnimator = ObjectAnimator.ofFloat(
            owner.binding!!.layoutGift,
            "translationX",
            -owner.binding!!.layoutGift.width.toFloat(),
            0f
        )
        val alphaAnimator = ObjectAnimator.ofFloat(owner.binding!!.layoutGift, "alpha", 0.5f, 1f)
        translationAnimator.interpolator = DecelerateInterpolator()
        translationAnimator.duration = 400
        translationAnimator.repeatCount = 0
        // Alpha finishes at 200 ms, halfway through the 400 ms slide.
        alphaAnimator.duration = 200
        alphaAnimator.repeatCount = 0
        val enterSet = AnimatorSet()
        enterSet.playTogether(translationAnimator, alphaAnimator)
        return enterSet
    }
}
