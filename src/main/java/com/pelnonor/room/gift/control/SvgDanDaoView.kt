/*
 * Shows queued gift announcements one at a time as a marquee banner. enqueueGift adds to a FIFO
 * queue and calls playNextGift only when no animator is running. playNextGift fills the banner and
 * starts a 4500 ms timer whose DanDaoAnimatorListener hides the banner and calls playNextGift
 * again, so the queue drains one item per cycle. reset empties the queue and stops the timer
 * without starting another item.
 */
package com.pelnonor.room.gift.control

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.pelnonor.baseswago.model.live.gift.IMGiftModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.room.R
import com.pelnonor.room.databinding.LayoutSvgDanDaoViewBinding
import java.util.LinkedList

class SvgDanDaoView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutSvgDanDaoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val giftQueue = LinkedList<IMGiftModel>()
    internal var animatorSet: AnimatorSet? = null
    internal var binding: LayoutSvgDanDaoViewBinding? = null

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    internal fun playNextGift() {
        binding?.let {
            // An empty queue ends the chain; the listener has already cleared animatorSet, so the
            // next enqueueGift starts playback at once.
            if (giftQueue.isEmpty()) return
            val gift = giftQueue.pop()
            val giftView = it
            Glide.with(context).load(gift.senderAvatar)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(giftView.ivAvatar)
            val giftName: String
            when (PelnonorInfo.getLanguageCode()) {
                "zh" -> {
                    giftName = gift.giftName
                }

                "ar" -> {
                    // Arabic falls back to the English name when the Arabic one is empty; for
                    // example giftArName "" and giftEnName "Rose" gives "Rose".
                    giftName = if (gift.giftArName.isNotEmpty()) gift.giftArName else gift.giftEnName
                }

                "id" -> {
                    giftName = gift.giftIdName
                }

                else -> {
                    giftName = gift.giftEnName
                }
            }
            // Sender and receiver names are HTML-escaped before being wrapped in colour tags; the
            // gift name is inserted without escaping.
            val userName = "<font color='#FFDB43'>${TextUtils.htmlEncode("${gift.senderName}")}</font>"
            val giftLabel = "<font color='#FFDB43'>${giftName}</font>"
            val receiver = "<font color='#FFDB43'>${TextUtils.htmlEncode("${gift.receiverName}")}</font>"
            giftView.marqueeTextView.text = Html.fromHtml(
                AppContext.getContext().resources.getString(R.string.big_gift)
                    .format(userName, giftLabel, receiver)
            )
            // Posted so selection happens after the new text is laid out; a TextView's marquee
            // scrolls only while it is selected.
            giftView.marqueeTextView.post {
                giftView.marqueeTextView.isSelected = true
            }

            val constraintLayout = giftView.contentLayout
            constraintLayout.visibility = View.VISIBLE
            // Only the duration matters: the animator acts as a 4500 ms display timer and its
            // values are never read.
            val stayAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 4500
            }
            val _animatorSet = AnimatorSet()
            _animatorSet.play(stayAnimator)
            _animatorSet.addListener(DanDaoAnimatorListener(this, constraintLayout))
            animatorSet = _animatorSet
            _animatorSet.start()
        }
    }

    fun enqueueGift(imGiftModel: IMGiftModel) {
        giftQueue.add(imGiftModel)
        if (animatorSet?.isRunning == true) return
        playNextGift()
    }

    fun reset() {
        binding?.contentLayout?.visibility = View.GONE
        giftQueue.clear()
        // Listeners are removed before cancel because cancel also reports onAnimationEnd, which
        // would otherwise call playNextGift.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
    }
}
