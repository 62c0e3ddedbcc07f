/*
 * Shows a queue of room announcements one at a time as a banner that slides in from the right edge
 * of the screen. Callers pass items to enqueue, which adds them to a FIFO queue and starts
 * showNext only when no animator set is running. showNext takes the head item and fills the banner
 * according to the item's type. It then starts an animator set whose end listener calls showNext
 * again, so the chain runs until the queue is empty. The views, the queue, currentItem,
 * animatorSet and isHasQueued are shared between these calls and the async image callbacks.
 */
package com.pelnonor.room.piaotiao

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelnonor.baseswago.model.im.GamePrize
import com.pelnonor.baseswago.model.im.IPiaoTiao
import com.pelnonor.baseswago.model.im.PiaoTiaoRewardsData
import com.pelnonor.baseswago.model.live.gift.IMGiftModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.room.R
import com.pelnonor.room.databinding.ViewWaftBinding
import imageloader.ImageLoader
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL
import java.util.LinkedList

/**
 * The FrameLayout inflates ViewWaftBinding into itself and reuses those same views for every item,
 * so each branch of showNext must reset every view it relies on.
 */
class WaftView(context: Context, attrs: android.util.AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Nullable copy of the constructor context, set in init and used only to load avatars. The
     * binding and svgaLoader initializers above init use the constructor parameter, not this
     * field, because property initializers run before the init block.
     */
    private var context: Context? = null

    internal var binding: ViewWaftBinding =
        ViewWaftBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Decodes the animated head frames from the item's headSpecial URL for both the gift branch
     * and the game-prize branch.
     */
    private var svgaLoader: SVGAParser? = SVGAParser(WeakReference(context).get())

    /**
     * add appends to the tail and pop removes from the head, so items show in arrival order;
     * duplicates are shown once for each time they were enqueued.
     */
    private val queue = LinkedList<IPiaoTiao>()
    internal var animatorSet: AnimatorSet? = null
    private var currentItem: IPiaoTiao? = null
    /**
     * Is true from the first enqueue until showNext or the end listener finds the queue empty;
     * callers can read it but not set it.
     */
    var isHasQueued: Boolean = false
        private set

    init {
        this.context = context
    }

    fun enqueue(item: IPiaoTiao) {
        isHasQueued = true
        queue.add(item)
        // While a set is running, the item just waits in the queue and the running set's end
        // listener will reach it.
        if (animatorSet == null || !animatorSet!!.isRunning) {
            showNext()
        }
    }

    /**
     * A running set is cancelled here. When it ends, its listener finds the queue empty and
     * clears isHasQueued.
     */
    fun reset() {
        queue.clear()
        animatorSet?.cancel()
        animatorSet = null
        binding.ll.visibility = INVISIBLE
    }

    internal fun showNext() {
        // This is reached from enqueue, from the end listener, or from a direct call; with nothing
        // left, the chain stops and the flag drops.
        if (queue.isEmpty()) {
            isHasQueued = false
            return
        }
        val item = queue.pop()
        // Records which item the banner now shows, so that late head-image callbacks can tell
        // whether they still belong to it.
        currentItem = item
        binding.ll.visibility = VISIBLE

        if (item is IMGiftModel) {
            // For "ar" an empty Arabic name falls back to the English name; any language code not
            // listed uses the English name.
            val giftName: String = when (PelnonorInfo.getLanguageCode()) {
                "zh" -> item.giftName
                "id" -> item.giftIdName
                "ar" -> if (item.giftArName.isNotEmpty()) item.giftArName else item.giftEnName
                else -> item.giftEnName
            }

            // The cutoff is inclusive: a multiple of 500 gets the big-prize layout and text, while
            // 499 gets the plain send layout with an empty multiple label.
            if (item.multiple >= 500) {
                val giverName = "<font color='#FFDB43'>" + item.senderName + "</font>"
                val gift = "<font color='#FFDB43'>" + giftName + "</font>"
                val multiple = "<font color='#FFDB43'>" + item.multiple + "</font>"
                binding.ivFunction.visibility = GONE
                binding.ivAvatar.visibility = VISIBLE
                binding.ll.setBackgroundResource(R.mipmap.bg_waft_big_prize)
                binding.ivIcon.setImageResource(R.mipmap.ic_waft_big_prize)
                binding.tvMultiple.text = item.multiple.toString()

                // The format string takes three arguments in this order: sender, gift, multiple.
                // Each argument is already wrapped in a font tag, and fromHtml turns the tags into
                // coloured spans.
                binding.tvContent.text = Html.fromHtml(
                    String.format(
                        AppContext.getContext().resources.getString(R.string.big_prize),
                        giverName,
                        gift,
                        multiple
                    )
                )
            } else {

                val senderName = "<font color='#FFDB43'>" + item.senderName + "</font>"
                val gift = "<font color='#FFDB43'>" + giftName + "</font>"
                val receiverName = "<font color='#FFDB43'>" + item.receiverName + "</font>"
                binding.ivFunction.visibility = GONE
                binding.ivAvatar.visibility = VISIBLE
                binding.ll.setBackgroundResource(R.mipmap.bg_waft_send)
                binding.ivIcon.setImageResource(R.mipmap.ic_waft_send)
                binding.tvMultiple.text = ""
                binding.tvContent.text = Html.fromHtml(
                    String.format(
                        AppContext.getContext().resources.getString(R.string.big_gift_msg),
                        senderName,
                        gift,
                        receiverName
                    )
                )
            }
            // With no head URL, the head view is hidden so that the previous item's head animation
            // does not stay on screen.
            if (!item.headSpecial.isNullOrEmpty()) {
                svgaLoader?.decodeFromURL(URL(item.headSpecial),
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // Decoding is asynchronous, and the banner may have moved to another
                            // item by the time it completes. The identity check drops stale
                            // results so they never show over the wrong banner. The error branch
                            // applies the same rule.
                            if (currentItem !== item) return
                            val dra = SVGADrawable(videoItem)
                            binding.svgaHead.visibility = VISIBLE
                            binding.svgaHead.setImageDrawable(dra)
                            binding.svgaHead.startAnimation()
                        }

                        override fun onError() {
                            if (currentItem === item) binding.svgaHead.visibility = INVISIBLE
                        }
                    }, null
                )
            } else {
                binding.svgaHead.visibility = INVISIBLE
            }
            // The avatar is loaded only if the stored context is set. Otherwise ivAvatar keeps
            // whatever image it last held.
            context?.let {
                ImageLoader.loadImage(binding.ivAvatar, it, item.senderAvatar)
            }
        } else if (item is GamePrize) {
            val giverName = "<font color='#FFDB43'>" + item.senderName + "</font>"
            val gameName = "<font color='#FFDB43'>" + item.gameName + "</font>"
            val coin = "<font color='#FFDB43'>" + item.coin + "</font>"

            binding.ivFunction.visibility = GONE
            binding.ivAvatar.visibility = VISIBLE
            binding.ll.setBackgroundResource(R.mipmap.bg_waft_game)
            binding.ivIcon.setImageResource(R.mipmap.ic_waft_game)

            binding.tvMultiple.text = ""

            // The same game_prize string is used in every language, but for "id" and "ms" the coin
            // amount is passed before the game name. This matches the word order those
            // translations expect for their placeholders.
            when (PelnonorInfo.getLanguageCode()) {
                "id", "ms" -> {
                    binding.tvContent.text = Html.fromHtml(
                        String.format(
                            AppContext.getContext().resources.getString(R.string.game_prize),
                            giverName,
                            coin,
                            gameName
                        )
                    )
                }
                else -> {
                    binding.tvContent.text = Html.fromHtml(
                        String.format(
                            AppContext.getContext().resources.getString(R.string.game_prize),
                            giverName,
                            gameName,
                            coin
                        )
                    )
                }
            }
            if (item.headSpecial.isNotEmpty()) {
                svgaLoader?.decodeFromURL(
                    URL(
                        item.headSpecial
                    ), object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            if (currentItem !== item) return
                            val dra = SVGADrawable(videoItem)
                            binding.svgaHead.visibility = VISIBLE
                            binding.svgaHead.setImageDrawable(dra)
                            binding.svgaHead.startAnimation()
                        }

                        override fun onError() {
                            if (currentItem === item) binding.svgaHead.visibility = INVISIBLE
                        }
                    }, null
                )
            } else {
                binding.svgaHead.visibility = INVISIBLE
            }
            context?.let {
                ImageLoader.loadImage(binding.ivAvatar, it, item.userHeadImgUrl)
            }
        } else if (item is PiaoTiaoRewardsData) {
            val data = item
            // Codes 505 to 508 all use the function layout: the avatar and head animation are
            // hidden, and ivFunction is shown. They differ only in the string and its arguments,
            // and 508 takes just the pool value. Any other code, or an item of none of the three
            // types, changes no views. The banner then animates with the previous item's content.
            when (data.type) {
                505 -> {
                    val userName = "<font color='#FFDB43'>" + data.userName + "</font>"
                    val sort = "<font color='#FFDB43'>" + data.sort + "</font>"

                    binding.ivFunction.visibility = VISIBLE
                    binding.ivAvatar.visibility = GONE
                    binding.svgaHead.visibility = INVISIBLE
                    binding.ll.setBackgroundResource(R.mipmap.bg_waft_function)
                    binding.ivIcon.setImageResource(R.mipmap.ic_waft_function)
                    binding.ivFunction.setImageResource(R.mipmap.ic_waft_function)
                    binding.tvMultiple.text = ""
                    binding.tvContent.text = Html.fromHtml(
                        String.format(
                            AppContext.getContext().resources.getString(R.string.congratulations_to_for_start_of_today),
                            userName,
                            sort
                        )
                    )
                }
                506 -> {
                    val userName = "<font color='#FFDB43'>" + data.userName + "</font>"
                    val sort = "<font color='#FFDB43'>" + data.sort + "</font>"

                    binding.ivFunction.visibility = VISIBLE
                    binding.ivAvatar.visibility = GONE
                    binding.svgaHead.visibility = INVISIBLE
                    binding.ll.setBackgroundResource(R.mipmap.bg_waft_function)
                    binding.ivIcon.setImageResource(R.mipmap.ic_waft_function)
                    binding.ivFunction.setImageResource(R.mipmap.ic_waft_function)
                    binding.tvMultiple.text = ""

                    binding.tvContent.text = Html.fromHtml(
                        String.format(
                            AppContext.getContext().resources.getString(R.string.congratulations_to_for_king_of_game),
                            userName,
                            sort
                        )
                    )
                }
                507 -> {
                    val userName = "<font color='#FFDB43'>" + data.userName + "</font>"
                    val winCoin = "<font color='#FFDB43'>" + data.winCoin + "</font>"

                    binding.ivFunction.visibility = VISIBLE
                    binding.ivAvatar.visibility = GONE
                    binding.svgaHead.visibility = INVISIBLE
                    binding.ll.setBackgroundResource(R.mipmap.bg_waft_function)
                    binding.ivIcon.setImageResource(R.mipmap.ic_waft_function)
                    binding.ivFunction.setImageResource(R.mipmap.ic_waft_function)
                    binding.tvMultiple.text = ""

                    binding.tvContent.text = Html.fromHtml(
                        String.format(
                            AppContext.getContext().resources.getString(R.string.so_lucky_golden_egg),
                            userName,
                            winCoin
                        )
                    )
                }
                508 -> {
                    val value = "<font color='#FFDB43'>" + data.actCoin + "</font>"

                    binding.ivFunction.visibility = VISIBLE
                    binding.ivAvatar.visibility = GONE
                    binding.svgaHead.visibility = INVISIBLE
                    binding.ll.setBackgroundResource(R.mipmap.bg_waft_function)
                    binding.ivIcon.setImageResource(R.mipmap.ic_waft_function)
                    binding.ivFunction.setImageResource(R.mipmap.ic_waft_function)
                    binding.tvMultiple.text = ""

                    binding.tvContent.text = Html.fromHtml(
                        String.format(
                            AppContext.getContext().resources.getString(R.string.prize_pool_golden_egg),
                            value
                        )
                    )
                }
            }
        }

        // Posting delays the restart until after this method returns, so the scroll restarts on
        // the new text rather than the old one.
        binding.tvContent.post { restartMarquee(this) }

        // Slides the banner from one screen width to the right back to its laid-out place. On a
        // 1080 px wide screen it starts at translationX 1080 and reaches 0 after 1000 ms.
        val textAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(
                binding.ll,
                "translationX",
                DpPxUtil.getScreenWidth().toFloat(),
                0f
            )
        textAnimator.duration = 1000

        // This animator has no target or update listener here. Because a playTogether set ends
        // only when its longest child ends, its 4500 ms is what keeps each banner on screen after
        // the 1000 ms slide.
        val alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        alphaAnimator.duration = 4500
        animatorSet = AnimatorSet()
        animatorSet?.playTogether(textAnimator, alphaAnimator)
        animatorSet?.addListener(object : AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }
            // An AnimatorSet also calls onAnimationEnd after cancel, which is the path reset
            // depends on. animatorSet is cleared before anything else so that an enqueue made
            // between banners sees no running set and starts the next one itself.
            override fun onAnimationEnd(p0: Animator) {
                p0.removeListener(null)
                animatorSet = null
                if (!queue.isEmpty()) {
                    // This recursion is how the queue drains: each banner's end starts the next,
                    // and showNext assigns and starts a fresh animatorSet.
                    showNext()
                } else {
                    isHasQueued = false
                }
            }
            override fun onAnimationRepeat(p0: Animator) {
            }
            override fun onAnimationCancel(p0: Animator) {
            }
        })
        animatorSet?.start()
    }

    /**
     * restartMarquee is static and takes the view as a parameter, so the lambda posted in showNext
     * can call it; it touches only tvContent.
     */
    companion object {

        // Restarts the scrolling of the message text.
        @JvmStatic
        fun restartMarquee(view: WaftView) {
            // Stopping before starting means a scroll left running from the previous item does not
            // carry over into the new text.
            view.binding.tvContent.stopScroll()
            view.binding.tvContent.startScroll()
        }
    }
}
