/*
 * Shows a user's profile card as a dialog fragment, from which the viewer can follow, chat with,
 * gift, mention or manage that user. newInstance packs the user id and flags into the arguments.
 * initView reads them, starts the user info fetch, picks which buttons show (based on whether the
 * viewer is that user and whether the card is in a room) and wires the clicks. initData observes
 * the view models: the user info result refills the fields and views, the room auth result sets
 * forbidState, and the follow and dismiss streams update or close the card. The click handlers
 * read the fields the info observer fills, so a click before the first result sees their defaults.
 */
package com.pelnonor.baseswago

import app.listeners.DispatchingObserver
import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.room.ImRoomManager
import app.ui.observers.PermissionCallback
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelnonor.baseswago.databinding.DialogPersonDataBinding
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.dialog.HandleDialogFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.baseswago.video.VideoBufferChangedAction
import com.pelnonor.baseswago.video.VideoPlayerAction
import com.pelnonor.baseswago.video.VideoRenderView
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.net.URL

class PersonDataDFragment : BaseXDFragment<DialogPersonDataBinding>() {
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and go away
     * with it.
     */
    private val userVm by viewModels<UserVm>()
    private val handleVm by viewModels<HandleVm>()
    var isAnchor = false
    var isRoomAdmin = false
    private var inRoom = false
    /**
     * 0 means not followed and 1 means followed, as the info observer and toggleFollow use it;
     * other values leave the follow click doing nothing.
     */
    var followState = 0
    var userId: String = ""
    var userName: String = ""
    var avatarUrl: String = ""
    var account: String = ""
    /**
     * Set by the caller before showing; the at button passes the shown user's name to it and then
     * closes the card.
     */
    var onSelect: ((name: String) -> Unit)? = null
    /**
     * Set by the caller; the gift button passes the current name, id and avatar URL, which are
     * still empty if no info result has arrived yet.
     */
    var onConfirm: (( name: String,userId:String, avatarUrl: String) -> Unit)? = null
    var roomId:String = ""
    private var isMessage = false
    override fun initView() {
        setDimAmount(0.0f)
        arguments?.let {
            userId = it.getString("uid", "")
            inRoom = it.getBoolean("inRoom")
            isAnchor = it.getBoolean("isAnchor")
            roomId = it.getString("roomId","")
            isMessage = it.getBoolean("isMessage")
            // With an empty uid no fetch starts, so the name, avatar and counts are never filled
            // in.
            if (!TextUtils.isEmpty(userId))
                userVm.fetchOtherUserInfo(userId,roomId)
            val userInfo = UserInfo.getUserInfo()
            if (userInfo != null){
                // Compares the logged-in user with the uid argument. Seeing your own card hides
                // the mention, chat, follow and more buttons, and hides gift only when opened from
                // a message.
                if (userInfo.id == userId){
                    binding.run {
                        if (isMessage){
                            gift.visibility = View.GONE
                        }
                        at.visibility = View.GONE
                        chatLayout.visibility = View.GONE
                        toFollowLayout.visibility = View.GONE
                        more.visibility = View.GONE
                    }
                }else{
                    // Inside a room, the auth fetch runs only if the room manager currently has
                    // room info; its result arrives through roomAuth and sets forbidState for the
                    // more dialog.
                    if (inRoom) {
                        val roomInfo = ImRoomManager.roomInfo
                        if (roomInfo != null){
                            handleVm.fetchRoomAuth(userId, roomInfo.roomId, roomInfo.roomType)
                        }
                        binding.gift.visibility = View.VISIBLE
                        binding.at.visibility = View.VISIBLE
                    }else{
                        binding.gift.visibility = View.GONE
                        binding.at.visibility = View.GONE
                    }
                    binding.chatLayout.visibility = View.VISIBLE
                    binding.more.visibility = View.VISIBLE
                }
            }
            binding.toFollowLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // Passes the current follow state, 0 or 1, to loadUserInfo; followState itself
                    // changes later, in the observer or in toggleFollow, not here.
                    if (followState == 0) {
                        userVm.loadUserInfo(userId, 0, "")
                    } else if (followState == 1) {
                        userVm.loadUserInfo(userId, 1, "")
                    }
                }
            })
            binding.chatLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    activity?.let {
                        // Asks for microphone and camera together; the result goes to a
                        // PermissionCallback built on this fragment, and the click needs a live
                        // activity to do anything.
                        PermissionX.init(it).permissions(Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA). request(PermissionCallback(this@PersonDataDFragment))
                    }
                }
            })

            binding.gift.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    onConfirm?.invoke(userName, userId, avatarUrl)
                    dismissAllowingStateLoss()
                }
            })
            binding.at.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    onSelect?.invoke(userName)
                    dismissAllowingStateLoss()
                }
            })
            binding.more.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // The management dialog gets forbidState from the room auth result and
                    // isRoomAdmin from the latest user info, so both stay at their defaults until
                    // those results arrive.
                    val dialog = HandleDialogFragment.Companion.newInstance(userId, account,forbidState,isAnchor,inRoom,
                        isRoomAdmin
                    )
                    // After the dialog reports success, the same user info fetch runs again so the
                    // card shows the updated state; this is skipped when userId is empty.
                    dialog.onSuccess =  {
                        if (!TextUtils.isEmpty(userId))
                            userVm.fetchOtherUserInfo(userId,roomId)
                    }
                    dialog.show(childFragmentManager,"HandleDialogFragment")
                }
            })
        }
    }

    override fun initData() {
        // Each result overwrites every field below, so a refetch (for example after the more
        // dialog) replaces both the card and the values the click handlers read.
        userVm.otherUserInfo().observe(this){
            // The user shown: a card opened on a chat avatar was given the IM account, what it does goes by the user id.
            userId = it.id
            followState = it.is_follow
            val isBlack = it.is_black
            userName = it.user_name
            avatarUrl = it.user_head_img_url
            account = it.user_account
            specialUrl = it.android_head_special
            binding.run {
                vip.visibility= if (it.is_benefit == 1) View.VISIBLE else View.GONE
                val defaultAvatar = R.mipmap.default_avatar
                Glide.with(this@PersonDataDFragment).load(it.user_head_img_url).placeholder(defaultAvatar).error(defaultAvatar).into(avatar)
                name.text = it.user_name
                fansNum.text = it.user_fans_num
                followNum.text = it.user_follow_num
                account.updateLiang(it.is_pretty_account == 1,it.user_account)
                levelView.setLevel(it.user_wealth_level.toInt())
                // Hosts (user_type 1) show both the host level and the wealth level; otherwise
                // only the wealth level is set, and hostBigLevelView keeps whatever visibility it
                // already had.
                if (it.user_type == 1) {
                    hostBigLevelView.visibility = View.VISIBLE
                    hostBigLevelView.setHostLevel(it.user_level.toInt())
                    userBigLevelView.visibility = View.VISIBLE
                    userBigLevelView.setLevel(it.user_wealth_level.toInt())
                }else{
                    userBigLevelView.visibility = View.VISIBLE
                    userBigLevelView.setLevel(it.user_wealth_level.toInt())
                }
                if (followState == 1) {
                    follow.text = AppContext.getContext().resources.getString(R.string.followed)
                    followIcon.setImageResource(R.mipmap.followed)
                } else {
                    followIcon.setImageResource(R.mipmap.icon_info_follow)
                    follow.text = AppContext.getContext().resources.getString(R.string.follow)
                }
                // Only 1 and 0 change the sex icon; any other value leaves the previous image in
                // place.
                if (it.user_sex == 1) {
                    sex.setImageResource(R.mipmap.info_female)
                } else if (it.user_sex == 0) {
                    sex.setImageResource(R.mipmap.info_male)
                }
                if (it.user_broadcast_status == 1) {
                    onLive.visibility = View.VISIBLE
                } else {
                    onLive.visibility = View.GONE
                }
                if (it.is_service == 1) {
                    agent.visibility = View.VISIBLE
                } else {
                    agent.visibility = View.GONE
                }
                if (it.is_official == 1) {
                    official.visibility = View.VISIBLE
                } else {
                    official.visibility = View.GONE
                }
                if (it.is_crown == 1) {
                    crown.visibility = View.VISIBLE
                } else {
                    crown.visibility = View.GONE
                }
                if (it.is_cup == 1) {
                    cup.visibility = View.VISIBLE
                } else {
                    cup.visibility = View.GONE
                }
                if (it.is_room_admin == 1) {
                    roomAdmin.visibility = View.VISIBLE
                } else {
                    roomAdmin.visibility = View.GONE
                }
                // Kept in a field so the more button can pass the current admin flag to the
                // management dialog.
                isRoomAdmin = it.is_room_admin == 1
                if (!TextUtils.isEmpty(it.android_head_special)) {
                    // The same object serves as both the parse and the play callback, so the
                    // download ends in VideoItemListener.onPlay.
                    VideoItemListener(this@PersonDataDFragment).let { l -> specialLoader.decodeFromURL(URL(it.android_head_special), l, l) }
                }
                // An empty badge URL hides the badge. Otherwise the badge is loaded at 200 pixels
                // and made visible, but only while the fragment has an activity.
                if (TextUtils.isEmpty(it.android_badge_special)) {
                    badge.visibility = View.GONE
                } else {
                    //加载勋章
                    activity?.let { it1 ->
                        Glide.with(it1).load(it.android_badge_special).override(200).into(binding.badge)
                        badge.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Follow results are handled by a DispatchingObserver bound to this fragment; the
        // companion toggleFollow lets code outside the instance reach the private toggle.
        userVm.followLiveData().observe(this, DispatchingObserver(this, 4))
        // Any event on this stream closes the card, even if a state save is pending.
        userVm.dismissEvent().observe(this){
            dismissAllowingStateLoss()
        }
        // Only the forbid flag is kept from the room auth result.
        handleVm.roomAuth.observe(this){
            forbidState = it.is_forbid
        }
    }

    /**
     * Created on first use with the activity at that moment, which is when the first head frame
     * URL arrives.
     */
    val specialLoader: SVGAParser by lazy { SVGAParser(activity) }
    var specialUrl = ""
    private var forbidState = 0
    /**
     * Holds a reference to the fragment so it can reach its binding. Of its callbacks only onPlay
     * does any work, because onComplete and onError are empty.
     */
    class VideoItemListener(private val fragment: PersonDataDFragment) : SVGAParser.ParseCompletion, SVGAParser.PlayCallback {
        override fun onComplete(videoItem: SVGAVideoEntity) {}

        override fun onError() {}

        // The downloaded file, if any, is played in the avatar container.
        override fun onPlay(file: List<File>) = onPreLoad(file.firstOrNull()?.path)

        /**
         * A null or empty path does nothing. Each non-empty path adds one more render view to the
         * container.
         */
        fun onPreLoad(path: String?) {
            if (!TextUtils.isEmpty(path)) {
                val containerView = fragment.binding.container
                val renderView = VideoRenderView(AppContext.getContext())
                // The view is attached before the path is set, so if initialisation fails it must
                // be released and removed again in the else branch, or an empty view would stay in
                // the container.
                containerView.addView(renderView)
                renderView.setVideoPath(path)
                if (renderView.initSuccess()) {
                    renderView.setVideoOrientation(
                        com.pelnonor.baseswago.video.VideoOrientation.ADAPTIVE)
                    renderView.setRenderType(VideoRenderView.RenderType.SURFACE)
                    // Starting again when buffering ends covers a start call made before the
                    // buffer was ready; both this listener and the play listener reset the avatar
                    // border once the video runs.
                    renderView.setVideoBufferListener { action ->
                        //视频自动播放
                        if (action == VideoBufferChangedAction.BUFFERING_END) {
                            renderView.start()
                            fragment.binding.avatar.setBorderColor(Color.parseColor("#00000000"))
                        }
                    }
                    renderView.setVideoPlayListener{action->
                        if (action == VideoPlayerAction.PLAYER_PLAYING){
                            fragment.binding.avatar.setBorderColor(Color.parseColor("#00000000"))
                        }
                    }
                    renderView.start()//播放器会先缓冲，缓冲完成后自动播放
                } else {
                    renderView.release()
                    containerView.removeView(renderView)
                }
            }
        }
    }

    /**
     * Flips between the two states, so any nonzero value goes to 0. For example, with followState
     * 1 it becomes 0, the label shows the follow string and the unfollow toast appears.
     */
    private fun toggleFollow() {
        // Toggle the local follow state after the follow request returns
        if (followState == 0) {
            followState = 1
            binding.follow.text = AppContext.getContext().resources.getString(R.string.followed)
            binding.followIcon.setImageResource(R.mipmap.followed)
            Toast.makeText(AppContext.getContext(), "Follow success", Toast.LENGTH_SHORT).show()
        } else {
            followState = 0
            binding.follow.text = AppContext.getContext().resources.getString(R.string.follow)
            binding.followIcon.setImageResource(R.mipmap.icon_info_follow)
            Toast.makeText(AppContext.getContext(), "Follow canceled", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmStatic
        fun toggleFollow(fragment: PersonDataDFragment) = fragment.toggleFollow()

        @JvmStatic
        fun newInstance(
            uid: String,
            isAnchor: Boolean = false,
            inRoom: Boolean = false,
            roomId:String = "",
            isMessage :Boolean = false
        ): PersonDataDFragment {
            return PersonDataDFragment().apply {
                arguments = Bundle().apply {
                    putString("uid", uid)
                    putBoolean("inRoom", inRoom)
                    putBoolean("isAnchor", isAnchor)
                    putString("roomId", roomId)
                    putBoolean("isMessage", isMessage)
                }
            }
        }
    }

}
