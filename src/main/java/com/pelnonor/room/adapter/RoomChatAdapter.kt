/*
 * Renders each chat-room message as one line of styled text: a run of badge icons, the sender name
 * and the message content. convert picks the styling by message type and builds an HTML string
 * with one img tag per badge the sender holds. For sender messages that string always ends with a
 * level tag and is handed to editableText, which parses it and calls processImageSpans to swap
 * each parsed image for a badge span. editableText then makes the badge-and-name prefix clickable.
 * Badge bitmaps are drawn once by inflating a small layout off-screen and are kept in bitmapCache
 * for the adapter's lifetime.
 */
package com.pelnonor.room.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.LiangView
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.im.FollowSuccessMsgBean
import com.pelnonor.baseswago.model.im.IMLevelUpMsgBean
import com.pelnonor.baseswago.model.im.RoomChatMsgBean
import com.pelnonor.baseswago.model.im.UserJoinRoomBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.BitmapUtils
import com.pelnonor.baseswago.util.DianJiuUtil
import com.pelnonor.room.R

import im.ChatMessage
import loader.ImageLoader
import span.BitmapSpan
import span.DrawableSpan
import span.ImageTagHandler

/**
 * Items are held as Any, and convert casts each one to ChatMessage, so adding anything else to the
 * data list throws ClassCastException when that row is bound.
 */
class RoomChatAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_chat, arrayListOf()) {

    var listener: ((ChatMessage) -> Unit)? = null

    // 缓存已渲染的徽章 Bitmap，避免每次滚动重新测量
    private val bitmapCache = HashMap<String, Bitmap>()
    // 传给 ImageTagHandler 的徽章标记
    private val badgeKeys = arrayListOf(
        "level", "badge", "pretty", "vip", "official", "service",
        "crown", "cup", "admin", "fans"
    )

    companion object {
        /**
         * 创建 BitmapSpan
         */
        @JvmStatic
        fun createBitmapSpan(adapter: RoomChatAdapter, bitmap: Bitmap, group: ViewGroup): BitmapSpan {
            // Each call adds a new ImageView child to group before wrapping the bitmap, so group
            // gains one child per span created here.
            group.addView(ImageView(adapter.mContext))
            return BitmapSpan(adapter.mContext, bitmap)
        }
    }

    /**
     * 将 View 渲染为 Bitmap
     */
    private fun renderToBitmap(view: View): Bitmap? {
        // AT_MOST lets the view take its content size. Int.MAX_VALUE shr 1 is 1073741823, which
        // still fits in the 30 size bits a MeasureSpec keeps below its two mode bits.
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
        view.measure(measuredWidth, measuredHeight)
        // A view that is never attached has zero bounds until laid out, and a zero-sized view
        // yields no drawing cache, so layout must run at the measured size before the cache is
        // built.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        // The result is null when the view has no size to draw; every caller checks for null
        // before storing it in bitmapCache.
        return view.drawingCache
    }

    /**
     * A bitmap is cached per level value: for level 12 the key is "12level", so all senders at
     * level 12 share one rendered badge.
     */
    private fun levelSpan(userLevel: Int, group: ViewGroup): BitmapSpan {
        var levelText: String? = userLevel.toString()
        if (levelText!!.isEmpty()) {
            levelText = "1"
        }
        val cacheKey = levelText + "level"
        var cached = bitmapCache[cacheKey]
        if (cached == null) {
            val view = LayoutInflater.from(this.mContext).inflate(R.layout.item_chat_level, group, false) as PelnonorLevelView
            // This measure runs before setLevel, but renderToBitmap measures again afterwards, so
            // the bitmap is sized for the level text that was set.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            )
            // levelText holds the digits of userLevel, so toInt gives back the same number, or 1
            // when the text was replaced.
            view.setLevel(levelText.toInt())
            cached = renderToBitmap(view)
            if (cached != null) bitmapCache[cacheKey] = cached
        }
        return BitmapSpan(mContext, cached)
    }

    private fun adminSpan(group: ViewGroup): BitmapSpan {
        var cached = bitmapCache["admin"]
        if (cached == null) {
            // Inflating with group but attachToRoot false uses group only for layout params; the
            // badge view is never added to the row.
            val view_admin = LayoutInflater.from(mContext).inflate(R.layout.item_admin, group, false) as ConstraintLayout
            view_admin.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            )
            cached = renderToBitmap(view_admin)
            if (cached != null) bitmapCache["admin"] = cached
        }
        // The same cached bitmap object goes into a new BitmapSpan for every row that shows the
        // admin badge.
        return BitmapSpan(mContext, cached)
    }

    /**
     * Same pattern as adminSpan: one shared bitmap under the fixed key "crown".
     */
    private fun crownSpan(group: ViewGroup): BitmapSpan {
        var cached = bitmapCache["crown"]
        if (cached == null) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_crown, group, false) as ConstraintLayout
            view.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            )
            cached = renderToBitmap(view)
            if (cached != null) bitmapCache["crown"] = cached
        }
        return BitmapSpan(mContext, cached)
    }

    /**
     * One shared bitmap under the fixed key "cup", drawn on the first request.
     */
    private fun cupSpan(group: ViewGroup): BitmapSpan {
        var cached = bitmapCache["cup"]
        if (cached == null) {
            val view_cup = LayoutInflater.from(mContext).inflate(R.layout.item_cup, group, false) as ConstraintLayout
            view_cup.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            )
            cached = renderToBitmap(view_cup)
            if (cached != null) bitmapCache["cup"] = cached
        }
        return BitmapSpan(mContext, cached)
    }

    /**
     * One shared bitmap under the fixed key "fans", drawn on the first request.
     */
    private fun fansSpan(group: ViewGroup): BitmapSpan {
        var cached = bitmapCache["fans"]
        if (cached == null) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_fans, group, false) as ConstraintLayout
            view.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            )
            cached = renderToBitmap(view)
            if (cached != null) bitmapCache["fans"] = cached
        }
        return BitmapSpan(mContext, cached)
    }

    private fun liangSpan(level: String, group: ViewGroup): BitmapSpan {
        // Keyed by the full senderId string plus "pretty", so each pretty id renders once.
        val cacheKey = level + "pretty"
        var cached = bitmapCache[cacheKey]
        if (cached == null) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_liang, group, false) as LiangView
            view.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            )
            // The sender id is given to the view before rendering, so each cached bitmap shows the
            // id it is keyed by.
            view.updateLiang(true, level)
            cached = renderToBitmap(view)
            if (cached != null) bitmapCache[cacheKey] = cached
        }
        return BitmapSpan(mContext, cached)
    }

    /**
     * One shared bitmap under the fixed key "official", drawn on the first request.
     */
    private fun officialSpan(group: ViewGroup): BitmapSpan {
        var cached = bitmapCache["official"]
        if (cached == null) {
            val view_assistant = LayoutInflater.from(mContext).inflate(R.layout.item_official_icon, group, false) as ConstraintLayout
            view_assistant.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            )
            cached = renderToBitmap(view_assistant)
            if (cached != null) bitmapCache["official"] = cached
        }
        return BitmapSpan(mContext, cached)
    }

    /**
     * One shared bitmap under the fixed key "service", drawn on the first request.
     */
    private fun serviceSpan(group: ViewGroup): BitmapSpan {
        var cached = bitmapCache["service"]
        if (cached == null) {
            val view_assistant = LayoutInflater.from(mContext).inflate(R.layout.item_service, group, false) as ConstraintLayout
            view_assistant.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            )
            cached = renderToBitmap(view_assistant)
            if (cached != null) bitmapCache["service"] = cached
        }
        return BitmapSpan(mContext, cached)
    }

    /**
     * One shared bitmap under the fixed key "vip", drawn on the first request.
     */
    private fun vipSpan(group: ViewGroup): BitmapSpan {
        var cached = bitmapCache["vip"]
        if (cached == null) {
            val view_vip = LayoutInflater.from(mContext).inflate(R.layout.item_vip, group, false) as ConstraintLayout
            view_vip.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, View.MeasureSpec.AT_MOST)
            )
            cached = renderToBitmap(view_vip)
            if (cached != null) bitmapCache["vip"] = cached
        }
        return BitmapSpan(mContext, cached)
    }

    /**
     * Rows are recycled, so every branch that shows a sender must set a background and a full text
     * here, or the previous row's look stays on the view.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {

        val msg = item as ChatMessage
        val tvContent = helper.itemView.findViewById<TextView>(R.id.tvContent)
        // A msgType outside 1 to 6 leaves r null, and the row is then shown with empty text on API
        // 26 and later.
        var r: SpannableString? = null
        when (msg.getMsgType()) {
            1 -> {
                var start = 0
                // Each badge adds one img tag plus a space. start counts the tags so editableText
                // can work out how many characters the badge prefix takes.
                val html_userName = StringBuffer()
                if (msg is RoomChatMsgBean) {
                    if (msg.isAdmin == 1) {
                        // The src only needs to contain the badge name; processImageSpans picks
                        // the replacement by a substring match on the source.
                        html_userName.append("<img src='file:///xx/" + "admin" + ".png" + "'> ")
                        start += 1
                    }
                }
                // The order of these checks is the left-to-right order of the badges on screen.
                if (msg.getIsPrettyId()) {
                    html_userName.append("<img src='file:///xx/" + "pretty" + ".png" + "'> ")
                    start += 1
                }
                if (msg.getIsBenefit() == 1) {
                    html_userName.append("<img src='file:///xx/" + "vip" + ".png" + "'> ")
                    start += 1
                }
                if (msg is RoomChatMsgBean) {
                    if (msg.isCrown == 1) {
                        html_userName.append("<img src='file:///xx/" + "crown" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is RoomChatMsgBean) {
                    if (msg.isCup == 1) {
                        html_userName.append("<img src='file:///xx/" + "cup" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is RoomChatMsgBean) {
                    if (msg.isService == 1) {
                        html_userName.append("<img src='file:///xx/" + "service" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is RoomChatMsgBean) {
                    if (msg.isFans == 1) {
                        html_userName.append("<img src='file:///xx/" + "fans" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is RoomChatMsgBean) {
                    if (msg.isOfficial == 1) {
                        html_userName.append("<img src='file:///xx/" + "official" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is RoomChatMsgBean) {
                    // A badge tag is added only when there is an image path to load.
                    // processImageSpans then fetches that image instead of using a cached bitmap.
                    if (msg.badge_special != null && msg.badge_special.isNotEmpty()) {
                        html_userName.append("<img src='file:///xx/" + "badge" + ".png" + "'> ")
                        start += 1
                    }
                }
                // The level tag is added unconditionally, so start is at least 1 and the level
                // badge always sits right before the name.
                html_userName.append("<img src='file:///xx/" + "level" + ".png" + "'> ")
                start += 1

                // Content is HTML-encoded so text such as "<b>" is shown literally rather than
                // parsed by Html.fromHtml. The name is encoded inside editableText.
                r = editableText(
                    html_userName, msg.getSenderName()!!, start, TextUtils.htmlEncode(msg.getMsgContent()), msg, tvContent, helper,
                    ::ChatClickSpanOne, ::ChatClickSpanTwo
                )
                // Benefit takes priority over fans: a sender with both gets the benefit
                // background.
                if (msg.getIsBenefit() == 1) {
                    helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_e87230_ddb558_all_20)
                } else if (msg is RoomChatMsgBean && msg.isFans == 1) {
                    helper.setBackgroundRes(R.id.tvContent, R.drawable.ic_fan_club_bg)
                } else {
                    helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_20000000_14)
                }

                //获取九图
                if (mContext != null && msg is RoomChatMsgBean) {
                    // Runs after the plain background is set, so the shape stays when there is no
                    // special image or the load fails.
                    val msgBean = msg
                    if (msgBean.android_chat_special != null && msgBean.android_chat_special.isNotEmpty()) {
                        DianJiuUtil.loadDian9Tu(
                            mContext,
                            msgBean.android_chat_special,
                            NinePatchBackgroundSetter(tvContent)
                        )
                    }

                }
            }
            // Same badge build as type 1, but flags are read from UserJoinRoomBean, and different
            // click spans and backgrounds are used.
            2 -> {
                var start = 0
                var html_userName: StringBuffer = StringBuffer()
                if (msg is UserJoinRoomBean) {
                    if (msg.isAdmin == 1) {
                        html_userName.append("<img src='file:///xx/" + "admin" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg.getIsPrettyId()) {
                    html_userName.append("<img src='file:///xx/" + "pretty" + ".png" + "'> ")
                    start += 1
                }
                if (msg.getIsBenefit() == 1) {
                    html_userName.append("<img src='file:///xx/" + "vip" + ".png" + "'> ")
                    start += 1
                }
                if (msg is UserJoinRoomBean) {
                    if (msg.isCrown == 1) {
                        html_userName.append("<img src='file:///xx/" + "crown" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is UserJoinRoomBean) {
                    if (msg.isCup == 1) {
                        html_userName.append("<img src='file:///xx/" + "cup" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is UserJoinRoomBean) {
                    if (msg.isService == 1) {
                        html_userName.append("<img src='file:///xx/" + "service" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is UserJoinRoomBean) {
                    if (msg.isFans == 1) {
                        html_userName.append("<img src='file:///xx/" + "fans" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is UserJoinRoomBean) {
                    if (msg.isOfficial == 1) {
                        html_userName.append("<img src='file:///xx/" + "official" + ".png" + "'> ")
                        start += 1
                    }
                }
                if (msg is UserJoinRoomBean) {
                    // UserJoinRoomBean carries its badge path in androidBadgeSpecial, which
                    // processImageSpans also reads when it meets the "badge" tag.
                    if (msg.androidBadgeSpecial != null && msg.androidBadgeSpecial.isNotEmpty()) {
                        html_userName.append("<img src='file:///xx/" + "badge" + ".png" + "'> ")
                        start += 1
                    }
                }
                html_userName.append("<img src='file:///xx/" + "level" + ".png" + "'> ")
                start += 1

                r = editableText(
                    html_userName, msg.getSenderName()!!, start, TextUtils.htmlEncode(msg.getMsgContent()), msg, tvContent, helper,
                    ::ChatUserClickSpan, ::ChatUserNameClickSpan
                )
                // Without benefit, the background follows level bands. For example, level 60 falls
                // in 55..75 and gets shape_6720d1_180c72_20, and level 38 gets shape_6c55ff_20.
                if (msg.getIsBenefit() == 1) {
                    helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_ff56b7_14)
                } else {
                    // A level below 0 or above 1000 matches no band, so this call sets no
                    // background for the row.
                    if (msg.getUserLevel() >= 0 && msg.getUserLevel() < 38) {
                        helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_20000000_14)
                    } else if (38 <= msg.getUserLevel() && msg.getUserLevel() < 55) {
                        helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_6c55ff_20)
                    } else if (55 <= msg.getUserLevel() && msg.getUserLevel() < 76) {
                        helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_6720d1_180c72_20)
                    } else if (76 <= msg.getUserLevel() && msg.getUserLevel() < 98) {
                        helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_f8614b_8c2922_20)
                    } else if (98 <= msg.getUserLevel() && msg.getUserLevel() < 1001) {
                        helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_434343_000000_20)
                    }
                }
                //获取九图
                if (mContext != null && msg is UserJoinRoomBean) {
                    val msgBean = msg
                    // A special nine-patch image, when present, is requested after the band
                    // background is set, so the band shape is what shows until the image arrives.
                    if (msgBean.androidChatSpecial != null && msgBean.androidChatSpecial.isNotEmpty()) {
                        DianJiuUtil.loadDian9Tu(
                            mContext,
                            msgBean.androidChatSpecial,
                            SetBackgroundCallback(tvContent)
                        )
                    }
                }
            }
            3 -> {
                // Type 3 has no badges and no HTML parsing; the content string is shown as-is with
                // no click span.
                r = SpannableString(msg.getMsgContent())
                helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_20000000_14)
            }
            4, 6 -> {
                // Types 4 and 6 set their background before building the text, and no other
                // background is set in this branch.
                helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_20000000_14)
                var start = 0
                var html_userName: StringBuffer = StringBuffer()
                // Only FollowSuccessMsgBean and IMLevelUpMsgBean supply these flags. These types
                // never get fans or special-badge tags, so start counts only the tags added here.
                if ((msg is FollowSuccessMsgBean && msg.isAdmin == 1) || (msg is IMLevelUpMsgBean && msg.isAdmin == 1)) {
                    html_userName.append("<img src='file:///xx/" + "admin" + ".png" + "'> ")
                    start += 1
                }
                if (msg.getIsPrettyId()) {
                    html_userName.append("<img src='file:///xx/" + "pretty" + ".png" + "'> ")
                    start += 1
                }
                if (msg.getIsBenefit() == 1) {
                    html_userName.append("<img src='file:///xx/" + "vip" + ".png" + "'> ")
                    start += 1
                }
                if ((msg is FollowSuccessMsgBean && msg.isCrown == 1) || (msg is IMLevelUpMsgBean && msg.isCrown == 1)) {
                    html_userName.append("<img src='file:///xx/" + "crown" + ".png" + "'> ")
                    start += 1
                }
                if ((msg is FollowSuccessMsgBean && msg.isCup == 1) || (msg is IMLevelUpMsgBean && msg.isCup == 1)) {
                    html_userName.append("<img src='file:///xx/" + "cup" + ".png" + "'> ")
                    start += 1
                }
                if ((msg is FollowSuccessMsgBean && msg.isService == 1) || (msg is IMLevelUpMsgBean && msg.isService == 1)) {
                    html_userName.append("<img src='file:///xx/" + "service" + ".png" + "'> ")
                    start += 1
                }
                if ((msg is FollowSuccessMsgBean && msg.isOfficial == 1) || (msg is IMLevelUpMsgBean && msg.isOfficial == 1)) {
                    html_userName.append("<img src='file:///xx/" + "official" + ".png" + "'> ")
                    start += 1
                }
                html_userName.append("<img src='file:///xx/" + "level" + ".png" + "'> ")
                start += 1

                r = editableText(
                    html_userName,
                    msg.getSenderName()!!,
                    start,
                    " <font color='#ffd917'>" + TextUtils.htmlEncode(msg.getMsgContent()) + "</font>",
                    msg,
                    tvContent,
                    helper,
                    ::ChatClickSpanThree,
                    ::ChatUserAvatarClickSpan
                )
            }
            5 -> {
                // Type 5 is plain text with no badges or name, tinted in full.
                r = SpannableString(msg.getMsgContent())

                helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_20000000_14)
                // The tint covers 0 until the content length, which equals the length of r since r
                // was built from that same string.
                r.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            helper.itemView.context,
                            R.color._ff9300
                        )
                    ), 0,
                    msg.getMsgContent()!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // LinkMovementMethod routes taps to the ClickableSpans set by editableText; without it
        // those spans never receive clicks.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the coloured block the movement method would otherwise
        // draw over a pressed span.
        tvContent.highlightColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the text goes through ImageLoader.process first, with null mapped to an
            // empty string; on older versions r is set directly.
            tvContent.text = if (r == null) "" else ImageLoader.process(r)
        } else tvContent.text = r
    }

    /**
     * Appends "name：content" to the badge tags, parses the HTML, replaces badge images, and then
     * makes the leading part clickable. Example: with admin and level badges (startIndex 2) and
     * name "Tom", the name span covers 0..7, since each badge leaves an object char and a space.
     * If the parsed text is shorter than name.length + 2 * startIndex, one span covering the
     * whole text is used instead, so the end never exceeds the length.
     */
    private fun editableText(
        html_userName: StringBuffer,
        name: String,
        startIndex: Int,
        object_msg: String,
        mMsg: ChatMessage,
        tvContent: TextView,
        mHelper: BaseViewHolder,
        fullClickSpan: (RoomChatAdapter, ChatMessage) -> Any,
        nameClickSpan: (RoomChatAdapter, ChatMessage) -> Any
    ): SpannableString {
        // The full-width colon "：" is one character, so the name range ends right before it. The
        // name is encoded here; object_msg is appended as given, so callers must encode any user
        // text in it themselves.
        html_userName.append(TextUtils.htmlEncode(name)).append("：").append(object_msg)
        // A new handler is built per row, tied to this row's TextView and given the badge names.
        val imageTagHandler = ImageTagHandler(mContext, tvContent, badgeKeys)
        val html =
            Html.fromHtml(html_userName.toString(), imageTagHandler, null)
        // Copying into a SpannableString gives a mutable-span text whose length equals the parsed
        // text, which processImageSpans edits in place.
        var r = SpannableString(html)

        // Image replacement must run first: processImageSpans removes ClickableSpans that overlap
        // images, and running it after the name span was set would strip that span.
        r = processImageSpans(r, mHelper, mMsg)

        // Each badge takes two characters after parsing, an object character and a space. For
        // three badges and the name "Ann" the prefix is 3 + 2 × 3 = 9, and "Ann：hi" after the
        // badges gives length 11, so the else branch is taken.
        if (r.length < name.length + 2 * startIndex) {
            r.setSpan(
                fullClickSpan(
                    this,
                    mMsg
                ), 0, r.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // Only the badges and name become clickable; the colon and content carry no click span
            // from this method.
            r.setSpan(
                nameClickSpan(
                    this,
                    mMsg
                ), 0, name.length + 2 * startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return r
    }

    /**
     * 把 Html 解析出的 ImageSpan 替换成对应的徽章 span
     */
    private fun processImageSpans(spanText: SpannableString, helper: BaseViewHolder, mMsg: ChatMessage): SpannableString {
        try {
            // All image spans are collected up front, so spans added during the loop are not
            // visited again.
            val imageSpans = spanText.getSpans(0, spanText.length, ImageSpan::class.java)
            for (imageSpan in imageSpans) {
                val drawable = imageSpan.drawable
                // Built for every image but used only in the final else, when no badge name
                // matches the source.
                val drawableSpan = DrawableSpan(drawable)
                val spanStart = spanText.getSpanStart(imageSpan)
                val spanEnd = spanText.getSpanEnd(imageSpan)

                // 清除 ImageSpan 上的 ClickableSpan（如果有）
                val clickableSpans = spanText.getSpans(spanStart, spanEnd, ClickableSpan::class.java)
                if (clickableSpans != null && clickableSpans.isNotEmpty()) {
                    for (cs in clickableSpans) {
                        spanText.removeSpan(cs)
                    }
                }

                // 根据标记设置对应的位图
                val source = imageSpan.source
                // The first matching name wins. "level" is tested first, and every src built in
                // convert holds exactly one badge name, so each tag maps to one branch.
                if (source != null && source.contains("level")) {
                    spanText.setSpan(
                        levelSpan(mMsg.getUserLevel(), helper.itemView as ViewGroup),
                        spanStart,
                        spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (source != null && source.contains("admin")) {
                    spanText.setSpan(
                        adminSpan(helper.itemView as ViewGroup), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (source != null && source.contains("pretty")) {
                    // The sender id keys the pretty-id bitmap. A null id throws here; that is
                    // caught below, which stops processing any images after this one.
                    spanText.setSpan(
                        liangSpan(mMsg.getSenderId()!!, helper.itemView as ViewGroup), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (source != null && source.contains("service")) {
                    spanText.setSpan(
                        serviceSpan(helper.itemView as ViewGroup), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (source != null && source.contains("official")) {
                    spanText.setSpan(
                        officialSpan(helper.itemView as ViewGroup), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (source != null && source.contains("vip")) {
                    spanText.setSpan(
                        vipSpan(helper.itemView as ViewGroup), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (source != null && source.contains("crown")) {
                    spanText.setSpan(
                        crownSpan(helper.itemView as ViewGroup), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (source != null && source.contains("cup")) {
                    spanText.setSpan(
                        cupSpan(helper.itemView as ViewGroup), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (source != null && source.contains("fans")) {
                    spanText.setSpan(
                        fansSpan(helper.itemView as ViewGroup), spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (source != null && source.contains("badge")) {
                    // The badge image is loaded from a path, with a loader given spanText and this
                    // range. If neither message type has a path, nothing is set over the range and
                    // it holds only the object character once the ImageSpan is removed below.
                    if (mMsg is UserJoinRoomBean && !TextUtils.isEmpty(mMsg.androidBadgeSpecial)) {
                        BitmapUtils.loadFile(
                            AppContext.getContext(),
                            mMsg.androidBadgeSpecial,
                            EmojiSpanLoader(spanText, this, helper, spanStart, spanEnd)
                        )
                    } else if (mMsg is RoomChatMsgBean && !TextUtils.isEmpty(mMsg.badge_special)) {
                        // RoomChatMsgBean takes its path from badge_special and uses a different
                        // loader class than UserJoinRoomBean does.
                        BitmapUtils.loadFile(
                            AppContext.getContext(),
                            mMsg.badge_special,
                            GiftSpanLoader(spanText, this, helper, spanStart, spanEnd)
                        )
                    }
                } else {
                    // An image whose source names no known badge keeps its parsed drawable,
                    // rewrapped in a DrawableSpan over the same range.
                    spanText.setSpan(drawableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // 移除原始的 ImageSpan
                spanText.removeSpan(imageSpan)
            }
        } catch (e: Exception) {
            // Any exception ends the loop early and spanText is returned as it stands: images
            // handled so far are replaced, and the rest keep their ImageSpan.
            e.printStackTrace()
        }
        return spanText
    }
}
