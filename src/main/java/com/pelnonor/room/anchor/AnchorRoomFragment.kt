/*
 * Drives the anchor's live-room screen. It lazily builds a header and an anchor footer, binds each
 * footer button to a dialog or action, sends header user taps to a profile dialog, and observes
 * view models for PK requests, PK status, co-host start and unread counts. initData caches the
 * footer in footerView, so the mute toggles do nothing before it runs. The PK dialog fields keep
 * the most recently shown accept and invite dialogs so that later status values can dismiss them.
 */
package com.pelnonor.room.anchor

import android.os.Bundle
import android.view.View
import app.room.ImRoomManager
import app.room.RoomInfo
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.model.live.pk.ProcessPKModel
import com.pelnonor.baseswago.model.live.pk.PunishPKModel
import com.pelnonor.baseswago.model.live.pk.SendPKModel
import com.pelnonor.baseswago.model.live.pk.StartPKModel
import com.pelnonor.baseswago.model.live.pk.StopPKModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.base.BaseComFragment
import com.pelnonor.room.databinding.FragmentBaseComBinding
import com.pelnonor.room.dialog.AudioNoticeDialog
import com.pelnonor.room.game.GameListDialog
import com.pelnonor.room.gift.GiftDialog
import com.pelnonor.room.lianmai.AnchorLianMaiDialog
import com.pelnonor.room.pk.PKAcceptDialog
import com.pelnonor.room.pk.PKInviteDialog
import com.pelnonor.room.pk.PKSearchLisDialog
import com.pelnonor.room.widget.AnchorFooterView
import com.pelnonor.room.widget.ComHeaderView
import roomui.FooterView
import roomui.HeaderView

/**
 * 主播直播间页面
 */
class AnchorRoomFragment : BaseComFragment<FragmentBaseComBinding>() {
   companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Returns the same ComHeaderView on every read. It is created on the first read with
     * requireContext(), so that first read must happen while the fragment is attached.
     */
    override val headerView: HeaderView
        get() = headerLazy.value

    private val headerLazy: Lazy<ComHeaderView> =lazy {
        ComHeaderView(requireContext())
    }

    override val footerHelper: FooterView
        get() = footerLazy.value
    /**
     * Backs footerHelper the same way, which is why initData can cast footerHelper to
     * AnchorFooterView.
     */
    private val footerLazy: Lazy<AnchorFooterView> =lazy {
        AnchorFooterView(requireContext())
    }
    /**
     * Null until initData assigns it.
     */
    private var footerView: AnchorFooterView? = null
    private var pkAcceptDialog: PKAcceptDialog? = null
    /**
     * Not assigned in this class; it is only read to dismiss it when PK status 3, 4 or 5 arrives.
     */
    internal var pkInviteDialog: PKInviteDialog? = null

    override fun onUpdate() {
    }

    /**
     * Flips the mute icon's selected state. onSwitchChanged does the same, so each call to either
     * one inverts it once.
     */
    override fun onSwitchClick() {
        val view = footerView
        if (view != null) {
            view.binding.ivMute.isSelected = !view.binding.ivMute.isSelected
        }
    }

    override fun onSwitchChanged() {
        val view = footerView
        if (view != null) {
            view.binding.ivMute.isSelected = !view.binding.ivMute.isSelected
        }
    }

    override fun initData() {
        super.initData()
        // Cache the footer before wiring the callbacks, because the switch handlers read
        // footerView.
        footerView = footerHelper as AnchorFooterView
        footerView!!.onCloseClick = { showCloseDialog() }
        footerView?.onShareClick = { showShareDialog() }
        footerView?.onChatClick = { showSendMsgDialog() }
        // Exactly one game applies its config directly; zero or several games open the list
        // dialog, whose choice goes to LoadGameUrlAction.
        footerView?.onGameClick = {
            if (gameModels.size == 1) {
                applyGameConfig()
            } else {
                val dialog = GameListDialog.newInstance(gameModels)
                dialog.setCallback(LoadGameUrlAction(this))
                dialog.show(childFragmentManager, "GameListDialog")
            }
        }
        // Opens PK search with empty arguments; an item click is handed to ShowPkInviteAction
        // along with this fragment and the dialog.
        footerView?.onPkClick = {
            val bundle = Bundle()
            val dialog = PKSearchLisDialog()
            dialog.arguments = bundle
            dialog.setItemClickListener(ShowPkInviteAction(this, dialog))
            dialog.show(childFragmentManager, "PKSearchLisDialog")
        }
        footerView?.onLianMaiClick = {
            val bundle = Bundle()
            val dialog = AnchorLianMaiDialog()
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "AnchorLianMaiDialog")
        }
        // Confirming the score-reset prompt runs RoomFinishAction.
        footerView?.onScoreResetClick = {
            val content = AppContext.getContext().resources.getString(R.string.ji_fen_to_zero)
            val dialog = ChoiceDialogFragment.newInstance(content)
            dialog.confirmCallback = RoomFinishAction(this)
            dialog.show(childFragmentManager, "ChoiceDialogFragment")
        }
        footerView?.onNoticeClick = {
            val bundle = Bundle()
            val dialog = AudioNoticeDialog()
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "AudioNoticeDialog")
        }
        // No dialog opens when there is no room info or its anchorId is empty.
        footerView?.onGiftClick = {
            val roomInfo = ImRoomManager.roomInfo
            if (roomInfo != null && roomInfo.anchorId.length > 0) {
                val dialog = GiftDialog.newInstance(roomInfo.anchorName, roomInfo.anchorId, "")
                dialog.setOnSpecialGiftListener(ShowRedEnvelopeAction(this))
                dialog.show(childFragmentManager, "GiftDialog")
            }
        }
        (headerView as ComHeaderView).userClickListener = {
            val roomId = ImRoomManager.roomInfo?.roomId ?: ""
            val dialog = PersonDataDFragment.newInstance(it, true, true, roomId)
            dialog.onConfirm = ShowGiftDialogAction(dialog, this)
            dialog.onSelect = MentionUserAction(this)
            dialog.show(childFragmentManager, "PersonDataDFragment")
        }
        // Each PK request builds a new accept dialog that carries the model under "sendPKModel". A
        // null emission throws at data!!, and the field keeps only the latest dialog.
        pkVm.sendPkLiveData.observe(this) { data: SendPKModel? ->
            val bundle = Bundle()
            bundle.putParcelable("sendPKModel", data!!)
            val dialog = PKAcceptDialog()
            dialog.arguments = bundle
            pkAcceptDialog = dialog
            if (pkAcceptDialog != null) pkAcceptDialog!!.show(childFragmentManager, "PKAcceptDialog")
        }
        // Status 2 closes the accept dialog and 3 to 5 close the invite dialog; other values are
        // ignored. dismissAllowingStateLoss won't throw if the state was already saved.
        pkVm.actionLiveData.observe(this) { status: Int? ->
            when (status) {
                2 -> if (pkAcceptDialog != null) pkAcceptDialog!!.dismissAllowingStateLoss()
                3, 4, 5 -> if (pkInviteDialog != null) pkInviteDialog!!.dismissAllowingStateLoss()
            }
        }
        // Shows the footer's dot when co-hosting starts.
        lianMaiVm.onLianMaiStartCallback = {
            (footerHelper as AnchorFooterView).binding.ivDot.setVisibility(View.VISIBLE)
        }
        // A null count throws at num!!.
        unreadMessageVm.unreadMessageData.observe(this) { num: Long? ->
            setUnReadNum(num!!)
        }
    }

    /** Asks before ending the broadcast; ending leaves the room, which closes it on the server. */
    private fun showCloseDialog() {
        val content = AppContext.getContext().resources.getString(R.string.sure_close_live)
        val dialog = ChoiceDialogFragment.newInstance(content)
        dialog.confirmCallback = { ImRoomManager.leaveRoom() }
        dialog.show(childFragmentManager, "ChoiceDialogFragment")
    }

    /**
     * Requests roomVm.followUser for the current user only when UserInfo returns one.
     */
    override fun initViews() {
        super.initViews()
        val userInfo = UserInfo.getUserInfo()
        if (userInfo != null) {
            roomVm.followUser(userInfo.getId(), 1)
        }
    }

    /**
     * PK start, stop, progress and punishment events are accepted but not handled on this page.
     */
    override fun onStartPK(startPKModel: StartPKModel, needShow: Boolean) {
    }

    override fun onStopPK(stopPKModel: StopPKModel) {
    }

    override fun onProcessPK(processPKModel: ProcessPKModel, needShow: Boolean) {
    }

    override fun onPunishPK(punishPKModel: PunishPKModel, needShow: Boolean) {
    }

    /**
     * These room and live-end overrides only forward to the base class.
     */
    override fun onRoomChanged(roomInfo: RoomInfo) {
        super.onRoomChanged(roomInfo)
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
        super.onRoomLeft(roomInfo)
    }

    override fun onRoomInfoUpdated(iRoomInfo: RoomInfo) {
        super.onRoomInfoUpdated(iRoomInfo)
    }

    override fun onLiveEnd() {
        super.onLiveEnd()
    }
}
