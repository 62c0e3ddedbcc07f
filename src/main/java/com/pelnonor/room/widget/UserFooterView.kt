/*
 * The bottom action bar of a room: chat, message, gift, game, share and mic buttons, each wired to
 * a listener object that receives this view. It starts INVISIBLE, becomes VISIBLE on
 * onRoomEntered, where the room type decides whether the mic button shows, and goes back to
 * INVISIBLE on onRoomChanged. The game button is switched separately through setGameVisible.
 */
package com.pelnonor.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnonor.room.databinding.LayoutUserFooterViewBinding
import com.pelnonor.room.enum_.RoomType
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import roomui.FooterView

/** 房间底部交互栏 */
class UserFooterView : ConstraintLayout, FooterView, RoomActiveListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        null,
        0
    ) {
        // The bar stays hidden until onRoomEntered, so it never shows before the room type is
        // known.
        visibility = INVISIBLE
        ImRoomManager.addListener(this)
        binding =
            LayoutUserFooterViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The listener objects receive this view and can reach the public callback fields such as
        // onChatClick.
        binding.ivChat.setOnClickListener(FooterChatClickListener(this))
        binding.ivMessage.setOnClickListener(FooterMessageClickListener(this))
        binding.ivGift.setOnClickListener(FooterGiftClickListener(this))
        binding.ivGame.setOnClickListener(FooterGameClickListener(this))
        binding.ivShare.setOnClickListener(FooterShareClickListener(this))
        binding.ivLianMai.setOnClickListener(UserFooterPkGuardListener(this))
    }

    override fun setGameVisible(visible: Boolean) {
        // Hiding uses GONE, so the ConstraintLayout can reflow the other buttons into the space.
        binding.ivGame.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /** 点击游戏 */
    var onGameClick: (() -> Unit)? = null


    //点击进入连麦
    var onMicClick: (() -> Unit)? = null

    //点击进入分享
    var onShareClick: (() -> Unit)? = null
    /** region ----------------- 内部函数 ------------------- */
    lateinit var binding: LayoutUserFooterViewBinding
    //点击消息
    var onMessageClick: (() -> Unit)? = null
    //点击聊天
    var onChatClick: (() -> Unit)? = null
    //点击礼物
    var onGiftClick: (() -> Unit)? = null
    /** endregion ----------------- 内部函数 -------------------*/

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
        visibility = View.VISIBLE
        // Audio and house rooms hide the mic button, and video rooms show it; any other room type
        // leaves both buttons as they were.
        if (iRoomInfo.roomType == RoomType.AUDIO.code || iRoomInfo.roomType == RoomType.HOUSE.code) {
            binding.ivLianMai.visibility = View.GONE
            binding.ivShare.visibility = View.VISIBLE
        } else if (iRoomInfo.roomType == RoomType.VIDEO.code) {
            binding.ivLianMai.visibility = View.VISIBLE
            binding.ivShare.visibility = View.VISIBLE
        }
    }

    override fun onPause2() {
    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
        // INVISIBLE keeps the bar's space in the layout while the next room loads.
        visibility = View.INVISIBLE
    }

    override fun onDetach() {
        // This undoes the constructor's registration with ImRoomManager.
        ImRoomManager.removeListener(this)
    }

    override fun onUpdate() {
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    override fun getView(): View {
        return this
    }
}
