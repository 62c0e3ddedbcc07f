/*
 * Shows a bottom-anchored sheet of actions on one user: report, private-chat blacklist, room
 * blacklist, kick, mute toggle and room-admin toggle. newInstance packs the user and flags into
 * arguments. initView unpacks them, decides which actions are visible from those flags and
 * ImRoomManager.roomInfo, and wires each tap to HandleVm, UserVm, IMUtil or a ReportDialog.
 * initData observes the view models' results to relabel the mute action, swap the admin actions,
 * dismiss, or leave the room. forbidState is shared by the argument, the muteState observer and
 * the mute tap.
 */
package com.pelnonor.baseswago.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.pelnonor.baseswago.HandleVm
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.databinding.DialogHandleBinding
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.IMUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import app.ui.listener.DialogDismissObserver
import app.room.ImRoomManager

class HandleDialogFragment : BaseXDFragment<DialogHandleBinding>() {

    companion object {
        fun newInstance(
            userId: String,
            account: String,
            isForbid: Int,
            isAnchor: Boolean,
            inRoom: Boolean,
            isRoomAdmin: Boolean
        ): HandleDialogFragment {
            // Keys match those read in initView.
            return HandleDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                    putString("account", account)
                    putInt("isForbid", isForbid)
                    putBoolean("isAnchor", isAnchor)
                    putBoolean("inRoom", inRoom)
                    putBoolean("isRoomAdmin", isRoomAdmin)
                }
            }
        }
    }

    /**
     * Both view models come from androidx viewModels(), so they are scoped to this fragment.
     */
    private val handleVm by viewModels<HandleVm>()
    private val userVm by viewModels<UserVm>()

    private var userId: String = ""
    private var account: String = ""
    private var forbidState: Int = 0
    private var inRoom: Boolean = false
    private var isAnchor: Boolean = false
    private var isRoomAdmin: Boolean = false
    /**
     * Invoked on every emission of userVm.count(), before the admin actions are swapped. If it is
     * null, no caller is notified.
     */
    var onSuccess: (() -> Unit)? = null

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(.5f)
    }

    override fun initData() {
        // A value of 1 means muted, so the label offers to cancel. forbidState follows the
        // latest value so the next tap toggles from it.
        handleVm.muteState.observe(this) {
            // 1禁言
            forbidState = if (it == 1) 1 else 0
            if (it == 1) {
                binding.muteText.text = AppContext.getContext().resources.getString(R.string.cancel_forbid_speak)
            } else {
                binding.muteText.text = AppContext.getContext().resources.getString(R.string.forbid_speak)
            }
        }

        // Any kick result closes the sheet, whatever its value.
        handleVm.kickResult.observe(this) {
            dismissAllowingStateLoss()
        }

        userVm.addBlacklistLiveData().observe(this, DialogDismissObserver(this))

        handleVm.blackState.observe(this) {
            // 1移除
            if (it == 1 && inRoom) {
                ImRoomManager.leaveRoom()
            }
        }

        // A value of 1 shows the delete-admin action and the set-success toast. Any other value,
        // for example 2, shows the set-admin action and the delete-success toast.
        userVm.count().observe(this) {
            onSuccess?.invoke()
            if (it != 1) {
                binding.setRoomAdminText.visibility = View.VISIBLE
                binding.deleteRoomAdminText.visibility = View.GONE
                Toast.makeText(AppContext.getContext(),  AppContext.getContext().getString(R.string.delete_room_manager_success), Toast.LENGTH_SHORT).show()
            } else {
                binding.setRoomAdminText.visibility = View.GONE
                binding.deleteRoomAdminText.visibility = View.VISIBLE
                Toast.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.set_room_manager_success), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initView() {
        val bundle = arguments
        // When arguments is null this whole block is skipped. Labels and visibilities then keep
        // their layout defaults, and userId and account stay empty, so the report, private-chat
        // blacklist, kick and mute taps do nothing.
        bundle?.apply {
            userId = bundle.getString("userId", "")
            account = bundle.getString("account", "")
            forbidState = bundle.getInt("isForbid", 0) // default 0 为正常、1为禁言
            inRoom = bundle.getBoolean("inRoom", false)
            isAnchor = bundle.getBoolean("isAnchor", false)
            isRoomAdmin = bundle.getBoolean("isRoomAdmin", false)
            if (forbidState == 1) {
                binding.muteText.text = AppContext.getContext().resources.getString(R.string.cancel_forbid_speak)
            } else {
                binding.muteText.text = AppContext.getContext().resources.getString(R.string.forbid_speak)
            }

            if (inRoom) {
                // Inside a room with isAnchor true, kick and mute are always shown. Otherwise they
                // depend on roomInfo.roomAdmin and on the target. For example, with roomAdmin 1
                // and anchorId equal to userId, both are hidden. Outside a room, both are hidden.
                if (isAnchor) {
                    binding.kickText.visibility = View.VISIBLE
                    binding.muteText.visibility = View.VISIBLE
                    // Only one of the two admin actions is set visible here, chosen by
                    // isRoomAdmin. The userVm.count() observer swaps them later.
                    if (isRoomAdmin) {
                        binding.deleteRoomAdminText.visibility = View.VISIBLE
                    } else {
                        binding.setRoomAdminText.visibility = View.VISIBLE
                    }
                } else {
                    // If roomInfo is null, kick and mute keep their layout visibility.
                    ImRoomManager.roomInfo?.apply {
                        if (roomAdmin == 1) {
                            val curRoomInfo = ImRoomManager.roomInfo
                            if (curRoomInfo != null) {
                                if (curRoomInfo.anchorId != userId) {
                                    binding.kickText.visibility = View.VISIBLE
                                    binding.muteText.visibility = View.VISIBLE
                                } else {
                                    binding.kickText.visibility = View.GONE
                                    binding.muteText.visibility = View.GONE
                                }
                            }
                        } else {
                            binding.kickText.visibility = View.GONE
                            binding.muteText.visibility = View.GONE
                        }
                    }
                }
            } else {
                binding.kickText.visibility = View.GONE
                binding.muteText.visibility = View.GONE
            }

            // With a current room, fetchRoomAuth is requested for this user. The room-blacklist
            // action shown then depends on ImRoomManager.mode: 0 shows the never-watch-anchor
            // action, and any other mode shows the live-room chat blacklist. With no room, neither
            // the fetch nor these visibility changes happen.
            ImRoomManager.roomInfo?.apply {
                handleVm.fetchRoomAuth(userId, roomId, roomType)

                if (inRoom) {
                    if (ImRoomManager.mode == 0) {
                        binding.neverWatcherAnchorText.visibility = View.VISIBLE
                        binding.liveRoomChatBlackText.visibility = View.GONE
                    } else {
                        binding.neverWatcherAnchorText.visibility = View.GONE
                        binding.liveRoomChatBlackText.visibility = View.VISIBLE
                    }

                } else {
                    binding.neverWatcherAnchorText.visibility = View.GONE
                    binding.liveRoomChatBlackText.visibility = View.GONE
                }

                if (anchorCode == account)Unit
            }
        }

        binding.reportText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // 举报
                if (account.isNotEmpty()) {
                    // The report dialog is shown on the parent fragment manager, not as a child of
                    // this sheet.
                    ReportDialog.newInstance(account).show(parentFragmentManager, "ReportDialog")
                }
            }
        })

        binding.addPrivateChatBlackText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                if (account.isNotEmpty()) {
                    // userVm.addToBlacklist runs only from inside the lambda passed to
                    // IMUtil.addToBlackList, so it depends on IMUtil invoking that lambda.
                    IMUtil.addToBlackList(arrayListOf(account)) {
                        userVm.addToBlacklist(account, 0)
                    }
                }
            }
        })

        binding.liveRoomChatBlackText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // Unlike the never-watch-anchor tap, this one needs a current room, although no
                // room field is passed. The two blackUser calls differ only in their second
                // argument: 2 here, 1 there.
                ImRoomManager.roomInfo?.apply {
                    handleVm.blackUser(userId, 2, 1)
                }
            }
        })

        binding.neverWatcherAnchorText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                handleVm.blackUser(userId, 1, 1)
            }
        })

        binding.kickText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // 踢人
                if (userId.isNotEmpty()) {
                    // A kick needs a non-empty userId and a current room. The result comes back
                    // through kickResult, which dismisses the sheet.
                    ImRoomManager.roomInfo?.apply {
                        handleVm.kickUser(userId, roomId, 1)
                    }
                }
            }
        })

        binding.muteText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // 禁言
                if (userId.isNotEmpty()) {
                    // The tap does not change forbidState; it flips only when muteState emits. A
                    // second tap before that emission therefore sends the same value again.
                    ImRoomManager.roomInfo?.apply {
                        // Toggle based on the current state: 0 unmutes a muted user, 1 mutes.
                        if (forbidState == 1) {
                            handleVm.muteUser(userId, roomId, 0)
                        } else {
                            handleVm.muteUser(userId, roomId, 1)
                        }
                    }
                }
            }
        })

        binding.setRoomAdminText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // Set sends 1 and delete sends 2 to updateCounter. Either outcome is applied by
                // the userVm.count() observer, not here.
                userVm.updateCounter(userId, 1)
            }

        })

        binding.deleteRoomAdminText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                userVm.updateCounter(userId, 2)
            }
        })
    }
}
