/*
 * A footer toolbar for the broadcaster that stays hidden until ImRoomManager reports a room
 * entered, then sets its buttons for the room type. It registers with ImRoomManager at
 * construction and unregisters in onDetach, so those two calls bound its life as a listener. Each
 * button gets its own click listener object, and most of them receive this view. The public
 * on...Click callbacks are never invoked in this class. Hosts reach it through FooterView, via
 * getView and setGameVisible.
 */
package com.pelnonor.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import roomui.FooterView
import app.room.ImRoomManager
import app.room.RoomInfo
import app.room.RoomActiveListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.databinding.LayoutAnchorFooterViewBinding
import com.pelnonor.room.enum_.RoomType

class AnchorFooterView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, null, 0), FooterView, RoomActiveListener {

    constructor(context: Context) : this(context, null, 0)

    var onCloseClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onLianMaiClick: (() -> Unit)? = null
    var onGiftClick: (() -> Unit)? = null
    var onPkClick: (() -> Unit)? = null
    var onGameClick: (() -> Unit)? = null
    var onNoticeClick: (() -> Unit)? = null
    var onChatClick: (() -> Unit)? = null
    var onScoreResetClick: (() -> Unit)? = null
    lateinit var binding: LayoutAnchorFooterViewBinding
    var isExpanded = false

    /**
     * Starting GONE keeps the bar off screen until onRoomEntered, and onRoomChanged hides it
     * again.
     */
    init {
        visibility = View.GONE
        ImRoomManager.addListener(this)
        binding = LayoutAnchorFooterViewBinding.inflate(LayoutInflater.from(context), this, true)
        // With no user info the PK button keeps its layout default. Otherwise it shows only for
        // user_type 1 with user_agent_id above 0, so user_type 1 with user_agent_id 0 hides it.
        if (UserInfo.getUserInfo() != null) {
            if (UserInfo.getUserInfo()!!.user_type == 1 && UserInfo.getUserInfo()!!.user_agent_id > 0) {
                binding.ivPK.visibility = View.VISIBLE
            } else {
                binding.ivPK.visibility = View.GONE
            }
        }
        binding.ivSwitchCamera.setOnClickListener(
            DefaultActionListener(),
        )
        binding.ivChat.setOnClickListener(
            AnchorFooterChatListener(this),
        )
        binding.ivGame.setOnClickListener(
            AnchorFooterGameListener(this),
        )
        binding.ivNotice.setOnClickListener(
            AnchorFooterNoticeListener(this),
        )
        binding.ivGift.setOnClickListener(
            AnchorFooterGiftListener(this),
        )
        binding.ivPK.setOnClickListener(
            AnchorFooterPkGuardListener(this),
        )
        binding.ivLianMai.setOnClickListener(
            AnchorFooterHideAndActionListener(this),
        )
        binding.ivMute.setOnClickListener(
            AnchorFooterMuteToggleListener(this),
        )
        binding.ivClearJifen.setOnClickListener(
            AnchorFooterClearJifenListener(this),
        )
        binding.ivMore.setOnClickListener(
            AnchorFooterMoreListener(this),
        )
    }


    override fun getView(): View = this

    /**
     * GONE, not INVISIBLE, so the game button gives up its space in the layout.
     */
    override fun setGameVisible(visible: Boolean) {
        binding.ivGame.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onUpdate() {

    }

    /**
     * Pairs with addListener in init; without it the manager would keep a reference to this view
     * after it is detached.
     */
    override fun onDetach() {
        ImRoomManager.removeListener(this)
    }

    override fun onRoomEntered(roomInfo: RoomInfo) {
        // Only audio rooms change buttons here. ivSwitchCamera, ivPK, ivLianMai and ivMute hide,
        // while ivClearJifen, ivNotice and ivGift show. Other room types keep whatever visibility
        // the buttons already had.
        if (roomInfo.roomType == RoomType.AUDIO.code) {//语音聊天室不显示摄像头
            binding.ivSwitchCamera.visibility = View.GONE
            binding.ivPK.visibility = View.GONE
            binding.ivLianMai.visibility = View.GONE
            binding.ivMute.visibility = View.GONE
            binding.ivClearJifen.visibility = View.VISIBLE
            binding.ivNotice.visibility = View.VISIBLE
            binding.ivGift.visibility = View.VISIBLE
        }
        visibility = View.VISIBLE
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
    }

    override fun onJoinFailed(roomInfo: RoomInfo) {
    }

    override fun onPause2() {
    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
        visibility = View.GONE
    }
}
