/*
 * Plays one-shot SVGA animations for room entry effects and gifts in an inflated view. Both play
 * methods decode a URL with one shared parser. On success they set the drawable, loop once and
 * attach SvgaStateListener, starting playback only while isPlaying is false. onFinishCallback runs
 * when playback finishes or decoding fails. Join playback also keeps ready false until decoding
 * answers and schedules a 7 s check that retries the same bean if no result came and nothing is
 * animating.
 */
package com.pelnonor.room.gift.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnonor.baseswago.model.im.UserJoinRoomBean
import com.pelnonor.baseswago.model.live.gift.IMGiftModel
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.room.databinding.ViewSvgaBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL

/**
 * @Description: svga入场及礼物动画
 */
class XSvgPlayer : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewSvgaBinding.inflate(LayoutInflater.from(context), this, true)
        this.svgaParser = SVGAParser(context)
    }

    internal var binding: ViewSvgaBinding? = null
    private var svgaParser: SVGAParser? = null
    /**
     * False only between the start of a join decode and its success or error callback; the delayed
     * check uses it to detect a decode that never answered.
     */
    private var ready: Boolean = true
    private var stateListener = SvgaStateListener(this)
    /**
     * Called by SvgaStateListener when playback finishes and by either play method when decoding
     * fails, so callers can move to their next item.
     */
    var onFinishCallback: (() -> Unit)? = null

    /**
     * 当前是否正在播放动画
     */
    var isPlaying = false

    companion object {
        private const val TAG = "svgPlayer"
    }

    fun markReady() {
        ready = true
    }

    /**
     * Clears isPlaying so the next completed decode starts playback again, then pauses and clears
     * the SVGA view.
     */
    fun stopAnimation() {
        if (binding == null) return
        isPlaying = false
        binding!!.svgaView.pauseAnimation()
        binding!!.svgaView.clear()
    }


    fun playJoinAnimation(bean: UserJoinRoomBean?) {
        bean?.apply {
            if (androidJoinSpecial.isNullOrEmpty()) {
                return
            }

            // A URL containing the pattern gets -155 px top and bottom margins; any other URL
            // gets 0 back.
            val pattern = Regex("%E8%B1%AA%E5%8D%8E%E6%B8%B8%E8%BD%AE")
            val margin = if (pattern.containsMatchIn(androidJoinSpecial)) -155 else 0
            if (binding?.svgaView != null) {
                // The cast throws ClassCastException if the SVGA view's layout params are not
                // MarginLayoutParams.
                val layoutParamsImage = binding?.svgaView?.layoutParams as ViewGroup.MarginLayoutParams
                layoutParamsImage.bottomMargin = margin
                layoutParamsImage.topMargin = margin
                binding?.svgaView?.let { it.layoutParams = layoutParamsImage }
            }
            // The parser is created in the constructor, so the non-null assertion holds for views
            // built through it.
            svgaParser!!.apply {
                LogUtil.d(TAG, "xxx--" + isPlaying)
                ready = false
                decodeFromURL(URL(androidJoinSpecial), object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        markReady()
                        binding!!.apply {
                            val drawable = SVGADrawable(videoItem)

                            svgaView.visibility = View.VISIBLE
                            svgaView.setImageDrawable(drawable)
                            svgaView.setLoops(1)
                            svgaView.setCallback(stateListener)
                            LogUtil.d(TAG, "onComplete--" + isPlaying)
                            // When another animation is still marked as playing, the new drawable
                            // replaces the shown one but startAnimation is not called.
                            if (isPlaying.not()) {
                                svgaView.startAnimation()
                                isPlaying = true
                            }
                        }
                    }

                    override fun onError() {
                        markReady()
                        binding?.apply {
                            isPlaying = false
                            LogUtil.d(TAG, "onError--" + isPlaying)
                            svgaView.visibility = View.GONE
                            onFinishCallback?.invoke()
                        }
                    }
                }, JoinPlayListener())
            }
            // View.getHandler is null while the view is not attached to a window, in which case no
            // retry is scheduled.
            if (handler != null) {
                handler.postDelayed({
                    // 若解析尚未回调且动画未在播放，则重新播放
                    if (ready.not() && binding?.svgaView?.isAnimating == false) {
                        playJoinAnimation(bean)
                        LogUtil.d("JoinAnimalManager", "callbackExecuted")
                    }
                }, 7000)
            }
        }
    }

    class JoinPlayListener : SVGAParser.PlayCallback {
        override fun onPlay(list: List<File>) {
            LogUtil.d(TAG, "onPlay--" + list.size)
        }
    }

    /**
     * 播放礼物动画
     */
    fun playGiftAnimation(imGiftModel: IMGiftModel) {
        // Unlike playJoinAnimation this leaves ready untouched, adjusts no margins and schedules
        // no retry; a null or empty svga URL is ignored.
        if (imGiftModel.svga.isNullOrEmpty()) return
        svgaParser?.apply {
            LogUtil.d(TAG, "xxx--" + isPlaying)
            decodeFromURL(URL(imGiftModel.svga), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    binding?.apply {
                        val drawable = SVGADrawable(videoItem)
                        svgaView.visibility = View.VISIBLE
                        svgaView.setImageDrawable(drawable)
                        svgaView.setLoops(1)
                        svgaView.setCallback(stateListener)
                        LogUtil.d(TAG, "onComplete--" + isPlaying)
                        if (isPlaying.not()) {
                            svgaView.startAnimation()
                            isPlaying = true
                        }
                    }
                }

                override fun onError() {
                    binding?.apply {
                        isPlaying = false
                        LogUtil.d(TAG, "onError--" + isPlaying)
                        svgaView.visibility = View.GONE
                        onFinishCallback?.invoke()
                    }
                }
            }, GiftPlayListener())
        }
    }

    class GiftPlayListener : SVGAParser.PlayCallback {
        override fun onPlay(list: List<File>) {
            LogUtil.d(TAG, "onPlay--" + list.size)
        }
    }
}
