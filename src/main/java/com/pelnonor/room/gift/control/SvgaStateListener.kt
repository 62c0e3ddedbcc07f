package com.pelnonor.room.gift.control

import android.view.View
import com.pelnonor.baseswago.util.LogUtil
import com.opensource.svgaplayer.SVGACallback

/**
 * svga动画状态监听
 */
class SvgaStateListener(private val player: XSvgPlayer) : SVGACallback {

    override fun onStep(frame: Int, percentage: Double) {

    }

    // 动画播放结束
    override fun onFinished() {
        // isPlaying is cleared first so that the next load result calls startAnimation() again.
        player.isPlaying = false
        LogUtil.d("svgPlayer", "onFinished--" + player.isPlaying)
        player.binding?.svgaView?.visibility = View.GONE
        // This runs last, after the state is reset and the view hidden.
        player.onFinishCallback?.invoke()
    }

    // 动画重复播放
    override fun onRepeat() {
        LogUtil.d("svgPlayer", "onRepeat--" + player.isPlaying)
    }

    override fun onPause() {
        LogUtil.d("svgPlayer", "onPause--" + player.isPlaying)
    }
}
