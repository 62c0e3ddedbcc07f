/*
 * Shows a gift banner with a running combo count and, when the gift has a nonzero multiple, a
 * prize overlay, all inside a layout inflated from ViewItemGiftBinding. showGift fills the banner
 * from an IMGiftModel, updates comboCount and picks a display tier by its value: a background
 * image with text, or a looping SVGA animation with image digits. A nonzero multiple then shows
 * the prize layer, starts its scale animators and draws the multiple as image digits. Two
 * runnables hide the banner 3000 ms and the prize layer 1500 ms after each showing. reset clears
 * the per-gift state, and stopAnimations cancels the three animators and drops their listeners.
 */
package com.pelnonor.room.dorrino

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.pelnonor.baseswago.model.live.gift.IMGiftModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.databinding.ViewItemGiftBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL

class DorriNoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Set true at the start of showGift, even when binding is missing, and false only in reset;
     * outside code can read it but not set it.
     */
    var isShowing = false
        private set
    /**
     * Running total of giftOneceNum. reset leaves it alone; only a gift whose isCombo is not 1
     * replaces it with that gift's own count.
     */
    private var comboCount = 0

    //当前礼物
    private var currentGift: IMGiftModel? = null
    /**
     * Which combo SVGA was last started: 1, 2 or 3 for the tiers 499–998, 999–9998 and above 9998,
     * 0 after reset. A change of tier forces a restart of the animation.
     */
    private var svgaLevel = 0
    /**
     * Pool for llComboNum. Index 0 holds the "x" image and indexes 1 to n hold the n digits. init
     * fills it with six views and it is rebuilt larger for long numbers.
     */
    private val smallDigitViews = lazy { ArrayList<ImageView>() }
    /**
     * Pool for llMultipleNum, laid out the same way as smallDigitViews.
     */
    private val bigDigitViews = lazy { ArrayList<ImageView>() }

    /**
     * Inflated on first use and aimed at layoutGift. It starts only for a gift that does not
     * continue a combo, and while it runs the prize layer waits 300 ms.
     */
    private val comboAnimatorSet by lazy {
        (AnimatorInflater.loadAnimator(context, R.animator.slide_in_right) as AnimatorSet).apply {
            setTarget(binding?.layoutGift)
        }
    }
    /**
     * Hides the banner. showGift removes any pending posting before posting it again, so the 3000
     * ms countdown restarts with every gift.
     */
    private val bgDismissRunnable: Runnable by lazy {
        Runnable {
            binding?.layoutGift?.visibility = INVISIBLE
            binding?.layoutGift?.removeCallbacks(bgDismissRunnable)
            return@Runnable
        }
    }
    /**
     * Hides the prize layer. showGift posts it 1500 ms after each prize display.
     */
    private val dismissRunnable: Runnable by lazy {
        Runnable {
            binding?.layoutPrize?.visibility = INVISIBLE
            binding?.layoutPrize?.removeCallbacks(dismissRunnable)
            return@Runnable
        }
    }
    internal var vibrator: Vibrator? = null
    internal var binding: ViewItemGiftBinding? = null

    /**
     * Decodes both the asset combo animations in playSvga and the head effect loaded from a URL in
     * showGift.
     */
    private var svgaLoader: SVGAParser? = null
    /**
     * Read once in init. When true, svgaCombo and ivComboBg get scaleX -1 so they are drawn
     * flipped horizontally.
     */
    var isMirror = false
        private set

    /**
     * bgAnimator comes from scale_rotate. frameAnimator and digitAnimator are two separate
     * inflations of scale, so each has its own target.
     */
    internal var bgAnimator: Animator? = null
    internal var frameAnimator: Animator? = null
    internal var digitAnimator: Animator? = null

    init {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The binding must exist before the animators below call setTarget, because they read its
        // views.
        binding = ViewItemGiftBinding.inflate(LayoutInflater.from(context), this, true)

        svgaLoader = SVGAParser(context)

        val urlImageLoader = SVGAParser(context)

        // Creates six views per pool (0..5 is inclusive), which covers the "x" plus up to five
        // digits.
        for (i in 0..5) {
            val smallDigitView = ImageView(context)
            val bigDigitView = ImageView(context)

            smallDigitViews.value.add(smallDigitView)
            bigDigitViews.value.add(bigDigitView)
        }

        isMirror = PelnonorInfo.isMirror()

        bgAnimator = AnimatorInflater.loadAnimator(context, R.animator.scale_rotate)
        frameAnimator = AnimatorInflater.loadAnimator(context, R.animator.scale)
        digitAnimator = AnimatorInflater.loadAnimator(context, R.animator.scale)
        bgAnimator?.setTarget(binding?.ivPrizeBg)
        frameAnimator?.setTarget(binding?.ivPrizeFrame)
        digitAnimator?.setTarget(binding?.llMultipleNum)
        // Each animator gets a listener built with this view. stopAnimations removes them, and
        // they are not added again anywhere shown.
        bgAnimator?.addListener(ResetViewHListener(this))
        frameAnimator?.addListener(ResetViewIListener(this))
        digitAnimator?.addListener(ResetViewKListener(this))
    }

    /**
     * Draws "x" followed by one image per decimal digit into llComboNum. It does not clear the row
     * itself; showGift empties llComboNum before calling it.
     */
    private fun renderSmallNumber(number: Int) {
        val binding = binding ?: return
        val numStr = number.toString()
        // When the digit count reaches the pool size, the pool is rebuilt with length + 1 views
        // (0..length inclusive). Example: 123456 has 6 digits, 6 >= 6, so 7 views are made, index
        // 0 for "x" and 1–6 for the digits. For 1234, 4 < 6, so the existing views are reused.
        if (numStr.length >= smallDigitViews.value.size) {
            smallDigitViews.value.clear()
            for (i in 0..numStr.length) {
                val smallDigitView = ImageView(context)
                smallDigitViews.value.add(smallDigitView)
            }
        }
        smallDigitViews.value.get(0).setImageResource(R.mipmap.ic_dan_dao_x)
        binding.llComboNum.addView(smallDigitViews.value.get(0))
        // Forces left-to-right order so the digits read correctly under a right-to-left locale.
        binding.llComboNum.layoutDirection = LAYOUT_DIRECTION_LTR

        var i = 0
        for (c in number.toString().toCharArray()) {
            // i is incremented before use, so digits fill indexes 1..n and index 0 stays the "x".
            i++
            if (c == '0') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_zero)
            } else if (c == '1') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_one)
            } else if (c == '2') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_two)
            } else if (c == '3') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_three)
            } else if (c == '4') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_four)
            } else if (c == '5') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_five)
            } else if (c == '6') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_six)
            } else if (c == '7') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_seven)
            } else if (c == '8') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_eight)
            } else if (c == '9') {
                smallDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_nine)
            }
            binding.llComboNum.addView(smallDigitViews.value.get(i))
        }
    }

    /**
     * Same pool logic as renderSmallNumber, but with the big digit images. It clears llMultipleNum
     * itself, because the prize path never empties it elsewhere.
     */
    private fun renderBigNumber(number: Int) {
        val binding = binding ?: return
        val numStr = number.toString()
        if (numStr.length >= bigDigitViews.value.size) {
            bigDigitViews.value.clear()
            for (i in 0..numStr.length) {
                val bigDigitView = ImageView(context)
                bigDigitViews.value.add(bigDigitView)
            }
        }
        bigDigitViews.value.get(0).setImageResource(R.mipmap.ic_dan_dao_x)
        binding.llMultipleNum.removeAllViews()
        binding.llMultipleNum.addView(bigDigitViews.value.get(0))
        binding.llMultipleNum.layoutDirection = LAYOUT_DIRECTION_LTR

        var i = 0
        for (c in number.toString().toCharArray()) {
            i++
            if (c == '0') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_zero)
            } else if (c == '1') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_one)
            } else if (c == '2') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_two)
            } else if (c == '3') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_three)
            } else if (c == '4') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_four)
            } else if (c == '5') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_five)
            } else if (c == '6') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_six)
            } else if (c == '7') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_seven)
            } else if (c == '8') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_eight)
            } else if (c == '9') {
                bigDigitViews.value.get(i)
                    .setImageResource(R.mipmap.ic_dan_dao_big_nine)
            }
            binding.llMultipleNum.addView(bigDigitViews.value.get(i))

            // Runs once per digit. digitAnimator starts only when it is not already running, so a
            // repeat call during its run leaves it going.
            if (digitAnimator != null && !digitAnimator!!.isRunning) {
                digitAnimator!!.start()
            }
        }
    }

    /**
     * Decodes an asset SVGA asynchronously. On completion it applies the mirror flip, sets the
     * drawable, loops it 99999 times and starts it; on failure it shows a toast.
     */
    private fun playSvga(fileName: String) {
        svgaLoader?.decodeFromAssets(
            fileName,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The callback runs after decoding, so binding is re-read here instead of
                    // being captured.
                    val binding = binding ?: return
                    if (isMirror) {
                        binding.svgaCombo.scaleX = -1F
                    } else {
                        binding.svgaCombo.scaleX = 1F
                    }
                    val drawable = SVGADrawable(videoItem)
                    binding.svgaCombo.setImageDrawable(drawable)
                    binding.svgaCombo.setLoops(99999)
                    binding.svgaCombo.startAnimation()
                }

                override fun onError() {
                    Toast.makeText(AppContext.getContext(), "播放异常", Toast.LENGTH_SHORT).show()
                }
            },

            object : SVGAParser.PlayCallback {
                override fun onPlay(svgaFiles: List<File>) {
                }
            }
        )
    }

    /**
     * Fills the banner, updates the combo tier and, for a nonzero multiple, shows the prize layer.
     * Each call restarts the banner's 3000 ms hide timer.
     */
    fun showGift(gift: IMGiftModel) {
        isShowing = true

        val binding = binding ?: return

        // Both images use the default avatar as placeholder and error image, so a missing URL
        // still shows something.
        Glide.with(binding.ivAvatar.context)
            .load(gift.senderAvatar)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .into(binding.ivAvatar)
        Glide.with(binding.ivAvatar.context)
            .load(gift.giftIcon)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .into(binding.ivGiftIcon)

        // URL(...) throws MalformedURLException if the string is not a valid URL. On a load
        // error the failure callback hides the view.
        if (!gift.androidHeadSpecial.isNullOrEmpty() && gift.androidHeadSpecial?.isNotEmpty()!!) {
            binding.svgaHeadSpecial.visibility = VISIBLE
            this.svgaLoader?.decodeFromURL(
                URL(gift.androidHeadSpecial),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = SVGADrawable(videoItem)
                        // Captures the local binding from showGift. A decode that finishes after
                        // later gifts still draws into the same view.
                        binding.svgaHeadSpecial.setImageDrawable(drawable)
                        binding.svgaHeadSpecial.startAnimation()
                    }

                    override fun onError() {
                        binding.svgaHeadSpecial.visibility = INVISIBLE
                    }
                },
                null
            )
        } else {
            binding.svgaHeadSpecial.visibility = INVISIBLE
        }

        binding.tvSenderName.text = gift.senderName
        binding.tvSenderName.isSelected.also {
            if (!it) {
                binding.tvSenderName.isSelected = true
            }
        }
        // The send_to string is formatted with the receiver name as its argument.
        binding.tvReceiverName.text =
            String.format(
                AppContext.getContext().resources.getString(R.string.send_to),
                gift.receiverName
            )
        binding.tvReceiverName.isSelected.also {
            if (!it) {
                binding.tvReceiverName.isSelected = true
            }
        }

        LogUtil.d("礼物个数", "x" + gift.giftNum)
        // All combo widgets are hidden and the digit row emptied first, so only the tier chosen
        // below shows them again.
        binding.layoutGift.visibility = VISIBLE
        currentGift = gift
        binding.ivComboBg.visibility = INVISIBLE
        binding.svgaCombo.visibility = INVISIBLE
        binding.tvComboNum.visibility = INVISIBLE
        binding.llComboNum.visibility = INVISIBLE
        binding.llComboNum.removeAllViews()

        // currentGift was assigned gift just above, so isCombo alone picks the branch. Example: a
        // non-combo gift with giftOneceNum 10 sets 10 and plays the slide-in; a following isCombo
        // 1 gift with 10 makes 20.
        if (currentGift != null && gift.isCombo == 1) {
            comboCount += gift.giftOneceNum
        } else {
            comboCount = gift.giftOneceNum
            comboAnimatorSet.start()
        }
        // Tiers: 1–198 uses bg_dan_dao_one and 199–498 uses bg_dan_dao_two, both with text such as
        // "x450 ". Higher counts use SVGA plus image digits. A count of 0 or below shows no combo
        // widget.
        if (comboCount in 1..198) {
            binding.ivComboBg.visibility = VISIBLE
            binding.tvComboNum.visibility = VISIBLE
            binding.tvComboNum.text = "x" + comboCount + " "
            if (isMirror) {
                binding.ivComboBg.scaleX = -1F
            } else {
                binding.ivComboBg.scaleX = 1F
            }
            binding.ivComboBg.setImageResource(R.mipmap.bg_dan_dao_one)
        }
        if (comboCount in 199..498) {
            binding.ivComboBg.visibility = VISIBLE
            binding.tvComboNum.visibility = VISIBLE
            binding.tvComboNum.text = "x" + comboCount + " "
            if (isMirror) {
                binding.ivComboBg.scaleX = -1F
            } else {
                binding.ivComboBg.scaleX = 1F
            }
            binding.ivComboBg.setImageResource(R.mipmap.bg_dan_dao_two)
        }
        if (comboCount in 499..998) {
            binding.svgaCombo.visibility = VISIBLE
            binding.llComboNum.visibility = VISIBLE

            renderSmallNumber(comboCount)

            // The SVGA restarts only when the tier changes, or when svgaCombo.isAnimating is false within
            // the same tier. This keeps repeated combos in one tier from restarting the animation.
            if (svgaLevel != 1) {
                svgaLevel = 1
                playSvga("dandao_one.svga")
            } else if (!binding.svgaCombo.isAnimating) {
                playSvga("dandao_one.svga")
            }
        }
        if (comboCount in 999..9998) {
            binding.svgaCombo.visibility = VISIBLE
            binding.llComboNum.visibility = VISIBLE

            renderSmallNumber(comboCount)

            if (svgaLevel != 2) {
                svgaLevel = 2
                playSvga("dandao_two.svga")
            } else if (!binding.svgaCombo.isAnimating) {
                playSvga("dandao_two.svga")
            }
        }
        // Same drawing as renderSmallNumber, but with the big digit images in the small row.
        // Example: 12345 has 5 digits, 5 < 6, so the six pooled views are reused.
        if (comboCount > 9998) {
            binding.svgaCombo.visibility = VISIBLE
            binding.llComboNum.visibility = VISIBLE

            // 小数字栏，使用大数字图片
            val numStr = comboCount.toString()
            if (numStr.length >= smallDigitViews.value.size) {
                smallDigitViews.value.clear()
                // Makes length + 1 views, one for the "x" and one per digit.
                val iterator = IntRange(0, numStr.length).iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                    val smallDigitView = ImageView(context)
                    smallDigitViews.value.add(smallDigitView)
                }
            }
            smallDigitViews.value.get(0).setImageResource(R.mipmap.ic_dan_dao_x)
            binding.llComboNum.addView(smallDigitViews.value.get(0))
            binding.llComboNum.layoutDirection = LAYOUT_DIRECTION_LTR

            var i = 0
            for (c in comboCount.toString().toCharArray()) {
                i++
                if (c == '0') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_zero)
                } else if (c == '1') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_one)
                } else if (c == '2') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_two)
                } else if (c == '3') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_three)
                } else if (c == '4') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_four)
                } else if (c == '5') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_five)
                } else if (c == '6') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_six)
                } else if (c == '7') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_seven)
                } else if (c == '8') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_eight)
                } else if (c == '9') {
                    smallDigitViews.value.get(i)
                        .setImageResource(R.mipmap.ic_dan_dao_big_nine)
                }
                binding.llComboNum.addView(smallDigitViews.value.get(i))
            }

            // The same restart rule as the lower tiers, here with level 3.
            if (svgaLevel != 3) {
                svgaLevel = 3
                playSvga("dandao_three.svga")
            } else if (!binding.svgaCombo.isAnimating) {
                playSvga("dandao_three.svga")
            }
        }

        // Runs before the multiple check, so the banner hides 3000 ms after this gift whether or
        // not a prize follows.
        binding.layoutGift.removeCallbacks(bgDismissRunnable)
        binding.layoutGift.postDelayed(bgDismissRunnable, 3000)

        // With multiple 0 the prize layer is left as it was.
        if (gift.multiple == 0) {
            return
        }

        // 1–99 and 100–499 use the same images, and 500–999 changes only the frame. Every other
        // value, including negative ones, takes the last branch.
        if (gift.multiple in 1..99) {
            binding.ivPrizeBg.setImageResource(R.mipmap.gift_bg_prize_100_499)
            binding.ivPrizeFrame.setImageResource(R.mipmap.gift_prize_frame_100_499)
        } else if (gift.multiple in 100..499) {
            binding.ivPrizeBg.setImageResource(R.mipmap.gift_bg_prize_100_499)
            binding.ivPrizeFrame.setImageResource(R.mipmap.gift_prize_frame_100_499)
        } else if (gift.multiple in 500..999) {
            binding.ivPrizeBg.setImageResource(R.mipmap.gift_bg_prize_100_499)
            binding.ivPrizeFrame.setImageResource(R.mipmap.gift_prize_frame_500_999)
        } else {
            // 1000以上大奖震动提示
            if (UserInfo.getUserInfo() != null && UserInfo.getUserInfo()!!.id == gift.senderId) {
                if (gift.giftId.toInt() == 202) {
                    vibrator?.vibrate(2500)
                }
            }
            binding.ivPrizeBg.setImageResource(R.mipmap.gift_bg_prize_1000)
            binding.ivPrizeFrame.setImageResource(R.mipmap.gift_prize_frame_1000)
        }

        // View.getHandler is null while detached, which sends a detached view down the immediate
        // path. While the slide-in still runs, the prize appears 300 ms later. Both paths show the
        // layers, restart the 1500 ms hide, start idle animators and draw the multiple.
        if (comboAnimatorSet.isRunning && handler != null) {
            handler.postDelayed(
                {
                    binding.layoutPrize.visibility = VISIBLE
                    binding.layoutPrizeContent.visibility = VISIBLE
                    binding.ivPrizeBg.visibility = VISIBLE
                    binding.layoutPrizeContent.removeCallbacks(dismissRunnable)
                    binding.layoutPrizeContent.postDelayed(dismissRunnable, 1500)
                    if (bgAnimator != null && !bgAnimator!!.isRunning) {
                        bgAnimator?.start()
                    }
                    if (frameAnimator != null && !frameAnimator!!.isRunning) {
                        frameAnimator?.start()
                    }
                    renderBigNumber(gift.multiple)
                },
                300
            )
        } else {
            binding.layoutPrize.visibility = VISIBLE
            binding.layoutPrizeContent.visibility = VISIBLE
            binding.ivPrizeBg.visibility = VISIBLE
            binding.layoutPrizeContent.removeCallbacks(dismissRunnable)
            binding.layoutPrizeContent.postDelayed(dismissRunnable, 1500)
            if (bgAnimator != null && !bgAnimator!!.isRunning) {
                bgAnimator?.start()
            }
            if (frameAnimator != null && !frameAnimator!!.isRunning) {
                frameAnimator?.start()
            }
            renderBigNumber(gift.multiple)
        }
    }

    /**
     * Stops vibration and both SVGA views, hides both layers and removes their pending hide
     * runnables. svgaLevel 0 makes the next combo tier restart its animation; comboCount is kept.
     */
    fun reset() {
        vibrator?.cancel()

        isShowing = false
        currentGift = null
        svgaLevel = 0
        binding?.let {
            // Both SVGA views are stopped via stopAnimation() only when isAnimating is true for them.
            if (it.svgaCombo.isAnimating) it.svgaCombo.stopAnimation()
            if (it.svgaEffect.isAnimating) it.svgaEffect.stopAnimation()

            it.layoutPrize.visibility = INVISIBLE
            it.layoutGift.visibility = INVISIBLE
            it.layoutPrize.removeCallbacks(dismissRunnable)
            it.layoutGift.removeCallbacks(bgDismissRunnable)
        }
    }

    fun getCurrentGift(): IMGiftModel? =
        currentGift

    /**
     * Cancels only the animators that are running, then removes every listener. Cancel comes
     * first, so the listeners still receive the cancel and end callbacks; afterwards the reset
     * listeners added in init no longer fire.
     */
    fun stopAnimations() {
        bgAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        digitAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        frameAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        bgAnimator?.removeAllListeners()
        digitAnimator?.removeAllListeners()
        frameAnimator?.removeAllListeners()
    }

    /**
     * Stops vibration without touching any other state, unlike reset.
     */
    fun cancelVibration() {
        vibrator?.cancel()
    }
}
