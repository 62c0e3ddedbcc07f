/*
 * Renders the room header (anchor avatar and its animated frame, name, likes, heat, income, room
 * ID, follow/fans state, online viewers and an online timer) and forwards taps to the public
 * callback fields through the click listener objects that receive this view. It registers with
 * HeartbeatTimer and ImRoomManager when constructed and reacts to their callbacks. onRoomEntered
 * fills the fields, onRoomChanged hides the container until the next onRoomEntered, and onRoomLeft
 * empties the viewer list. The income field is the baseline that updateIncome compares against.
 * onTick advances the online counter only while ImRoomManager.mode is 1.
 */
package com.pelnonor.room.widget

import com.pelnonor.room.enum_.RoomType
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.model.live.RoomUserModel
import com.pelnonor.baseswago.util.TimeUtil
import com.pelnonor.room.adapter.RoomUserAdapter
import com.pelnonor.room.databinding.LayoutUserHeaderViewBinding
import app.room.HeartbeatTimer
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import roomui.HeaderView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/** 房间头部组件 */
class ComHeaderView : ConstraintLayout, RoomActiveListener, HeaderView,
    HeartbeatTimer.HeartbeatListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context, null, 0
    ) {
        // This registration is undone only in onDetach, which removes the view from both
        // HeartbeatTimer.listeners and ImRoomManager; until then both keep calling it.
        HeartbeatTimer.listeners.add(this)
        ImRoomManager.addListener(this)
        binding =
            LayoutUserHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Viewer avatars scroll horizontally, in adapter order with no reversal.
        binding.rvUser.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvUser.adapter = userAdapter

        svgaParser = SVGAParser(context)

        // Each listener object gets this view rather than a lambda, so it can reach the public
        // action fields and the binding.
        binding.tvFollow.setOnClickListener(HeaderFollowClickListener(this))
        binding.tvIncome.setOnClickListener(RankListNavigationListener())
        binding.cl.setOnClickListener(HeaderAnchorClickListener(this))


        // The bounds check ignores a tap on a position the adapter's data no longer holds, for
        // example after onRoomLeft cleared it; only the user_id of the tapped item is passed on.
        userAdapter.setOnItemClickListener { _, _, position ->
            if (userAdapter.data.size > position) {
                userClickListener?.invoke((userAdapter.data[position] as RoomUserModel.ListBean).user_id)
            }
        }
        binding.tvNum.setOnClickListener(HeaderViewerCountClickListener(this))
        binding.tvAnnouncement.setOnClickListener(ComHeaderStateGuardListener(this))
        binding.ivFans.setOnClickListener(HeaderFansClickListener(this))
        binding.ivReport.setOnClickListener(HeaderReportClickListener(this))
    }

    var userClickListener: ((user_id: String) -> Unit)? = null

    /** 房间用户 数据改变 */
    fun updateUserList(data: List<RoomUserModel.ListBean>, count: Int) {
        userAdapter.setList(data)
        // With an empty list only the adapter is cleared, and tvNum keeps its earlier text and
        // visibility.
        if (data.isNotEmpty()) {
            binding.rvUser.smoothScrollToPosition(0)
            if (count == 0) {
                binding.tvNum.visibility = View.INVISIBLE
            } else {
                // The count is capped for display: 150 shows "99+", while 42 shows "42".
                binding.tvNum.text = if (count > 99) "99+" else count.toString()
                binding.tvNum.visibility = View.VISIBLE
            }
        }
    }


    /** region ----------------- 内部函数 ------------------- */
    private var income: Long = 0
    lateinit var binding: LayoutUserHeaderViewBinding
    /** 用户房间内 时长 */
    private var onlineTime: Long = 0
    /** 加载SVG */
    private var svgaParser: SVGAParser? = null
    private val userAdapter by lazy { RoomUserAdapter() }
    var viewerCountListener: ((String) -> Unit)? = null
    /** 加载失败监听 */
    var loadFailedCallback: ((GlideException?) -> Unit)? = null
    //点击公告
    var noticeAction: (() -> Unit)? = null
    //点击关注
    var followAction: (() -> Unit)? = null
    //粉丝团点击
    var fansAction: (() -> Unit)? = null
    var reportAction: (() -> Unit)? = null

    /** endregion ----------------- 内部函数 -------------------*/


    override fun onRoomEntered(iRoomInfo: RoomInfo) {
        val avatarUrl = iRoomInfo.roomCover
        // This reverses the INVISIBLE set by onRoomChanged.
        binding.clContainer.visibility = View.VISIBLE
        Glide
            .with(context)
            .load(avatarUrl)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .listener(object : RequestListener<Drawable> {
                // Both callbacks return false, so Glide still puts the error or loaded drawable
                // into ivAvatar; a failure is also reported through loadFailedCallback.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadFailedCallback?.invoke(e)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(binding.ivAvatar)
        var getUrl = iRoomInfo.headSpecial
        // An empty headSpecial or a null parser skips the frame animation, and URL throws
        // MalformedURLException for a string it cannot parse, before decoding starts.
        if (getUrl.isNotEmpty()) {
            var roomSpecialUrl = getUrl
            svgaParser?.let {
                var roomSpecialFile = URL(roomSpecialUrl)
                it.decodeFromURL(
                    roomSpecialFile,
                    object : SVGAParser.ParseCompletion {
                        // The decoded animation replaces svgAvatar's drawable and starts at once;
                        // onError leaves the view untouched.
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            val drawable = SVGADrawable(videoItem)
                            binding.svgAvatar.setImageDrawable(drawable)
                            binding.svgAvatar.startAnimation()
                        }

                        override fun onError() {
                        }
                    },
                    null
                )
            }
        }

        binding.tvName.text = iRoomInfo.anchorName
        binding.tvId.text = "Likes:${iRoomInfo.likeNum}"
        binding.tvHot.text = iRoomInfo.roomHot
        binding.tvIncome.text = iRoomInfo.roomIncome
        binding.tvRoomId.text = "ID:${iRoomInfo.roomId}"
        // Parsing roomIncome as Long sets the baseline for updateIncome; a non-numeric value
        // throws NumberFormatException here.
        income = iRoomInfo.roomIncome.toLong()

        // When mode is 1, the follow button is hidden and the fans icon and timer are shown;
        // otherwise the report icon is shown, and isFollow picks the follow button or the fans
        // icon, whose image then depends on isFans.
        when (ImRoomManager.mode) {
            1 -> {
                binding.tvFollow.visibility = View.GONE
                binding.ivFans.setVisibility(View.VISIBLE)
                binding.tvTime.setVisibility(View.VISIBLE)
            }
            else -> {
                binding.ivReport.setVisibility(View.VISIBLE)
                if (iRoomInfo.isFollow == 1) {
                    binding.tvFollow.setVisibility(View.GONE)
                    binding.ivFans.setVisibility(View.VISIBLE)
                    if (iRoomInfo.isFans == 1) {
                        binding.ivFans.setImageResource(R.mipmap.icon_in_fans)
                    } else {
                        binding.ivFans.setImageResource(R.mipmap.icon_join_fans)
                    }
                } else {
                    binding.ivFans.setVisibility(View.GONE)
                    binding.tvFollow.setVisibility(View.VISIBLE)
                }
            }
        }
        // The announcement shows only in an audio room with a non-empty notice; every other case
        // hides it.
        if (iRoomInfo.roomType == RoomType.AUDIO.code && iRoomInfo.audioNotice.length > 0) {
            binding.tvAnnouncement.setVisibility(View.VISIBLE)
            binding.tvAnnouncement.text = iRoomInfo.audioNotice
        } else {
            binding.tvAnnouncement.setVisibility(View.GONE)
        }

    }

    override fun onTick() {
        // The counter grows by one per tick and goes through TimeUtil.formatMin; nothing in this
        // class resets it when the room changes.
        if (ImRoomManager.mode == 1) {
            onlineTime ++
            binding.tvTime.setText(TimeUtil.formatMin(onlineTime))
        }
    }

    override fun onPause2() {
    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
        binding.clContainer.visibility = View.INVISIBLE
    }

    override fun onDetach() {
        HeartbeatTimer.listeners.remove(this)
        ImRoomManager.removeListener(this)
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
        // The adapter's data list is cleared in place, so a full notifyDataSetChanged is needed to
        // redraw it.
        userAdapter.data.clear()
        userAdapter.notifyDataSetChanged()
    }

    fun updateIncome(income: String) {
        // The income only rises: with a stored 500, "300" is ignored, while "800" is stored and
        // shown; the string must parse as a Long.
        if (income.toLong() > this.income) {
            this.income = income.toLong()
            binding.tvIncome.setText(income)
        }
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    override fun onUpdate() {
    }

    override fun getView(): View {
        return this
    }
}
