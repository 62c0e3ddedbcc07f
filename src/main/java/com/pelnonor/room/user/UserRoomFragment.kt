/*
 * Builds the viewer-side room screen on top of BaseComFragment. initData wires footer clicks,
 * view-model listeners and LiveData observers, and initViews hooks the benefit-bag button and the
 * PK layout. A shared isMuted flag is written by msgVm.mutedListener and the roomAuth observer and
 * read by the chat click, so whichever update arrives last decides whether chat input opens. Admin
 * status from both roomAuth and msgVm.micListener is stored on ImRoomManager.roomInfo, but only
 * when that object is a UserRoomModel. The update and PK callbacks have empty bodies.
 */
package com.pelnonor.room.user

import androidx.core.os.bundleOf
import android.view.View
import android.widget.Toast
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.dialog.BenefitBagDialog
import com.pelnonor.baseswago.dialog.EnterPasswordDialog
import com.pelnonor.baseswago.model.live.pk.ProcessPKModel
import com.pelnonor.baseswago.model.live.pk.PunishPKModel
import com.pelnonor.baseswago.model.live.pk.StartPKModel
import com.pelnonor.baseswago.model.live.pk.StopPKModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.audio.UserByAnchorInviteDialog
import com.pelnonor.room.base.BaseComFragment
import com.pelnonor.room.bean.UserRoomModel
import com.pelnonor.room.databinding.FragmentBaseComBinding
import com.pelnonor.room.dialog.AudioNoticeUserDialog
import com.pelnonor.room.game.GameListDialog
import com.pelnonor.room.gift.GiftDialog
import com.pelnonor.room.lianmai.UserLianMaiDialog
import com.pelnonor.room.widget.ComHeaderView
import com.pelnonor.room.widget.UserFooterView
import app.ui.observers.FragmentChangeObserver
import roomui.FooterView
import roomui.HeaderView
import app.room.ImRoomManager
import app.room.RoomInfo

//footerLayout = UserFooterView
class UserRoomFragment : BaseComFragment<FragmentBaseComBinding>() {


    /**
     * requireContext throws before the fragment is attached, so creation is deferred to first
     * access; after that, the headerView and footerHelper getters return the same instances.
     */
    private val headerLazy by lazy { ComHeaderView(requireContext()) }
    private val footerLazy by lazy { UserFooterView(requireContext()) }


    /**
     * initData casts this to UserFooterView; the cast holds because footerLazy always builds one.
     */
    override val footerHelper: FooterView
        get() = footerLazy

    override fun initData() {
        super.initData()

        (footerHelper as UserFooterView).apply {

            onChatClick = {

                // isMuted is set true when speaking is forbidden, so true means show the
                // toast instead of opening input.
                if (isMuted) {
                    val context = AppContext.getContext()
                    Toast.makeText(
                        context,
                        AppContext.getContext().resources.getString(R.string.you_are_been_forbid),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    showSendMsgDialog()
                }
            }
            onMessageClick = {
                showMessageListDialog()
            }
            // The gift dialog opens only when a room is current and its anchorId is non-empty;
            // otherwise the click does nothing.
            onGiftClick = {
                val roomInfo = ImRoomManager.roomInfo
                if (roomInfo != null && roomInfo.anchorId.isNotEmpty()) {
                    val giftDialog =
                        GiftDialog.newInstance(roomInfo.anchorName, roomInfo.anchorId, "")
                    giftDialog.setOnSpecialGiftListener(ShowRedEnvelopeDialogAlt(this@UserRoomFragment))
                    giftDialog.show(childFragmentManager, "GiftDialog")
                }
            }
            // With exactly one game, its config is applied directly. With zero or several, for
            // example three, the list dialog opens, and its callback loads the game URL.
            onGameClick = {
                if (gameModels.size == 1) {
                    applyGameConfig()
                } else {
                    GameListDialog.newInstance(gameModels).apply {
                        setCallback { this@UserRoomFragment.loadGameUrl() }
                    }.show(childFragmentManager, "GameListDialog")
                }

            }
            onShareClick = {
                showShareDialog()
            }
            onMicClick = {
                UserLianMaiDialog().show(childFragmentManager, "UserLianMaiDialog")
            }
            // The badge follows the unread count: a count of 3 shows "3", while 0 or any negative
            // count hides the view.
            unreadMessageVm.unreadMessageData.observe(this@UserRoomFragment) { unreadCount ->
                if (unreadCount > 0) {
                    binding.tvNum.visibility = View.VISIBLE
                    binding.tvNum.text = unreadCount.toString()
                } else {
                    binding.tvNum.visibility = View.GONE
                }
            }

        }

        // IM mute updates overwrite isMuted directly, so a later roomAuth emission can replace
        // this value, and vice versa.
        msgVm.mutedListener = {
            isMuted = it
        }

        msgVm.redEnvelopeListener = {
            binding.ivRedEnvelopeBroadcastView.showEnvelope(it)
            binding.ivRedEnvelopeBroadcastView.onEnvelopeClickListener =
                ShowRedEnvelopBroadcast(this@UserRoomFragment)
        }

        userVm.followLiveData().observe(
            this@UserRoomFragment,
            FragmentChangeObserver(this, 1)
        )
        roomVm.roomAuth
            .observe(this@UserRoomFragment) { roomAuthModel ->

                //房间设为禁麦优先级大于个人设置禁言
                if (roomAuthModel.is_forbid == 1) {
                    isMuted = true
                } else {
                    //个人禁言状态更新
                    val disableSpeak = UserInfo.getUserInfo()?.broadcast_msg_status == 1
                    // When user info is null, the comparison yields false, so the user is treated
                    // as allowed to speak.
                    isMuted = disableSpeak
                }
                val room=ImRoomManager.roomInfo
                // The admin flag is stored only on a UserRoomModel; for any other RoomInfo type,
                // it is dropped.
                if (room is UserRoomModel){
                    room.userInRoomIsAdmin=roomAuthModel.is_room_admin
                }
            }

        //更新自己在当前房间里的权限
        msgVm.micListener = {
            val room=ImRoomManager.roomInfo
            if (room is UserRoomModel){
                // This writes the same field as the roomAuth observer, so the most recent of the
                // two sources wins.
                room.userInRoomIsAdmin=it
            }
        }
        // Each invite opens a new dialog, with the inviter's name, avatar, apply id and mic index
        // passed as arguments under the keys "name", "avatar", "applyId" and "maiIndex".
        msgVm.imAudioListener = { value->
            val inviteName = value.inviteName
            val inviteAvatar = value.inviteAvatar
            val position = value.maiIndex
            val id = value.applyId
            UserByAnchorInviteDialog().apply { arguments = bundleOf("name" to inviteName, "avatar" to inviteAvatar, "applyId" to id, "maiIndex" to position) }.show(childFragmentManager, "UserByAnchorInviteDialog")
        }
        (headerView as ComHeaderView).noticeAction = {
            AudioNoticeUserDialog().show(childFragmentManager, "AudioNoticeUserDialog")
        }
        (headerView as ComHeaderView).userClickListener = {userId ->
            val currentRoom = ImRoomManager.roomInfo

            PersonDataDFragment.newInstance(userId,isAnchor = false,inRoom =true, roomId =currentRoom?.roomId?:"").apply {
                // The profile dialog receives the current room's id, or an empty string when no
                // room is current. Confirm and select are routed to ShowGiftDialog and
                // AtUserHandler.
                onConfirm = ShowGiftDialog(this,this@UserRoomFragment)
                onSelect = AtUserHandler(this@UserRoomFragment)
            }.show(childFragmentManager, "PersonDataDFragment")
        }
       // Every emission sets the in-fans icon; the emitted isFan value is not inspected.
       roomOtherVm.getFlagData().observe(this@UserRoomFragment) { isFan ->
           (headerView as ComHeaderView).binding.ivFans.setImageResource(com.pelnonor.baseswago.R.mipmap.icon_in_fans)
        }
        // Each emission shows a fresh password dialog on the parent fragment manager and passes
        // the emitted value to PasswordEnteredHandler.
        roomVm.enterPassword.observe(this@UserRoomFragment) {
            EnterPasswordDialog.newInstance(2).apply {
                setOnPasswordEntered(PasswordEnteredHandler(this@UserRoomFragment, it))
            }.show(parentFragmentManager,"EnterPasswordDialog")
        }
    }

    override fun initViews() {
        super.initViews()
        binding.ivBenefit.setOnClickListener(object: NoDoubleClickListener(){
            override fun onClick() {
                //福利袋弹窗
                BenefitBagDialog().apply {
                    // On dismiss, the button stays visible while is_benefit is 0 and is hidden for
                    // any other value. If user info is null, visibility is left unchanged.
                    dismissCallback = {
                        UserInfo.getUserInfo()?.let {
                            if (it.is_benefit==0){
                                this@UserRoomFragment.binding.ivBenefit.visibility = View.VISIBLE
                            }else{
                                this@UserRoomFragment.binding.ivBenefit.visibility = View.GONE
                            }
                        }
                    }
                }.show(childFragmentManager,"BenefitBagDialog")
            }

        })
        // A null PK model is ignored; otherwise, the list scrolls to the opponent's room via
        // openPeerRoom.
        binding.pkLayoutView.setOnStartPK {
            it?.let { s->
                openPeerRoom(s.oppositeUserId)
            }
        }
    }

    /** Opens the given anchor's room in the room list. */
    fun openPeerRoom(anchorId: String) {
        (activity as? UserRoomActivity)?.scrollToMoment(anchorId)
    }

    override fun onRoomLeft(e: RoomInfo) {
        super.onRoomLeft(e)
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
        super.onRoomEntered(iRoomInfo)
        // This reads ImRoomManager.roomInfo rather than the iRoomInfo parameter, and shows the
        // notice dialog only when audioNotice is non-empty.
        val room = ImRoomManager.roomInfo
        if (room != null && room.audioNotice.isNotEmpty()) {
            AudioNoticeUserDialog()
                .show(childFragmentManager, "AudioNoticeUserDialog")
        }
    }

    override fun onRoomChanged(value: RoomInfo) {
        super.onRoomChanged(value)
    }

    override fun onRoomClosed() {
        super.onRoomClosed()
    }

    override val headerView: HeaderView
        get() = headerLazy

    /**
     * This override and the four PK overrides below have empty bodies, so update and PK
     * notifications trigger no action specific to this fragment.
     */
    override fun onUpdate() {

    }

    override fun onStartPK(it: StartPKModel, isPunish: Boolean) {
    }

    override fun onProcessPK(it: ProcessPKModel, isPunish: Boolean) {

    }

    override fun onPunishPK(it: PunishPKModel, isPunish: Boolean) {

    }

    override fun onStopPK(it: StopPKModel) {

    }

}
