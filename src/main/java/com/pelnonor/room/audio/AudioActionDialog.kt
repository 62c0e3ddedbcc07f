/*
 * Bottom dialog of actions for one audio-room seat, read from the AudioSeatModel stored under
 * "model" in its arguments. initView picks the visible rows from ImRoomManager.mode, the seat's
 * lock and voice status and whether the current user sits there. It then wires each row to a
 * RoomVm call keyed by getMaiIndex(). The dialog listens to ImRoomManager from initView until
 * onDestroyView and closes itself in onPause2.
 */
package com.pelnonor.room.audio

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogAudioActionBinding
import com.pelnonor.room.vm.RoomVm
import util.ToastUtil

class AudioActionDialog : BaseXDFragment<DialogAudioActionBinding>(), RoomActiveListener {
    /**
     * activityViewModels scopes this to the host activity, so seat requests go through the
     * activity's shared RoomVm.
     */
    private val roomVm: RoomVm by activityViewModels()

    /**
     * The dialog sits at the bottom, closes on an outside tap and leaves the content behind
     * undimmed.
     */
    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0.0f)
    }

    override fun initData() {

    }

    override fun initView() {
        ImRoomManager.addListener(this)
        arguments?.let {
            // Without a model the let block returns early, so this code shows no row and sets no
            // click listener.
            val model: AudioSeatModel = it.getParcelable("model") ?: return@let
            // With mode 1 the rows follow seat state: an empty seat (user_id "0") with lock_status
            // 1 shows lock and invite, while one with lock_status 2 shows only unlock.
            if (ImRoomManager.mode == 1) {
                if (model.lock_status == 2) {
                    binding.unlockLayout.visibility = View.VISIBLE
                } else if (model.user_id == "0") {
                    binding.lockLayout.visibility = View.VISIBLE
                }
                when (model.user_id) {
                    "0" -> {
                        if (model.lock_status == 1) {
                            binding.yaoQingShangMicLayout.visibility = View.VISIBLE
                        }
                    }

                    else -> {
                        // For an occupied seat, a viewer other than the occupant sees down-seat;
                        // with voice_status 2 only the voice_user_id user sees unmute, otherwise
                        // mute is shown.
                        UserInfo.getUserInfo()?.let { userInfo ->
                            if (userInfo.id != model.user_id) {
                                binding.downSeatMicLayout.visibility = View.VISIBLE
                            }
                            if (model.voice_status == 2) {
                                if (userInfo.id == model.voice_user_id) {
                                    binding.unMuteMicLayout.visibility = View.VISIBLE
                                }
                            } else {
                                binding.muteMicLayout.visibility = View.VISIBLE
                            }
                        }

                    }
                }
            } else {
                // In other modes the lock rows are hidden, and only the seat's own occupant gets
                // down-seat plus mute or unmute according to voice_status.
                binding.lockLayout.visibility = View.GONE
                binding.unlockLayout.visibility = View.GONE
                UserInfo.getUserInfo()?.let { userInfo ->
                    if (userInfo.id == model.user_id) {
                        binding.downSeatMicLayout.visibility = View.VISIBLE
                        if (model.voice_status == 2) {
                            binding.unMuteMicLayout.visibility = View.VISIBLE
                        } else {
                            binding.muteMicLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Each row sends its request for this seat index and then closes the dialog; lock
            // passes 1 and unlock passes 2.
            binding.lockLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                   roomVm.changeLock(model.getMaiIndex(), 1)
                    dismissAllowingStateLoss()
                }
            })

            binding.unlockLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    roomVm.changeLock(model.getMaiIndex(), 2)
                    dismissAllowingStateLoss()
                }
            })
            binding.yaoQingShangMicLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // The invite list is shown on the parent manager because this dialog is
                    // dismissed right after.
                    AudioCanInviteDialog.newInstance(model.getMaiIndex())
                        .show(parentFragmentManager, "AudioCanInviteDialog")
                    dismissAllowingStateLoss()
                }
            })

            binding.downSeatMicLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // A null occupant id is sent as an empty string, here and in the mute calls
                    // below.
                    roomVm.downMic( model.getMaiIndex(), model.user_id?:"")
                    dismissAllowingStateLoss()
                }
            })
            binding.muteMicLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // Mute sends status 1 and unmute sends status 2.
                    roomVm.setSeatStatus(model.getMaiIndex(), model.user_id ?: "", 1)
                    dismissAllowingStateLoss()
                }
            })

            binding.unMuteMicLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // Unmute is sent when the occupant is the voice_user_id or when mode is 1;
                    // otherwise a toast appears and the dialog stays open.
                    if (model.user_id == model.voice_user_id) {
                        roomVm.setSeatStatus(model.getMaiIndex(), model.user_id ?: "", 2)
                        dismissAllowingStateLoss()
                    }else{
                        if (ImRoomManager.mode == 1) {

                            roomVm.setSeatStatus(model.getMaiIndex(), model.user_id ?: "", 2)
                            dismissAllowingStateLoss()
                        } else {
                            ToastUtil.show(
                                AppContext.getContext().resources,
                                R.string.you_be_mute_anchor,
                                AppContext.getContext(),
                                Toast.LENGTH_SHORT
                            )
                        }

                    }

                }
            })


        }

    }


    override fun onPause2() {
        // dismissAllowingStateLoss does not throw when the fragment state is already saved.
        dismissAllowingStateLoss()
    }


    override fun onDestroyView() {
        // Unregisters before teardown so room callbacks no longer reach this dialog.
        ImRoomManager.removeListener(this)
        super.onDestroyView()
    }

    /**
     * The room callbacks are left empty; this dialog reacts to none of them.
     */
    override fun onJoinFailed(roomInfo: RoomInfo) {

    }

    override fun onRoomLeft(roomInfo: RoomInfo) {

    }

    // Also Fragment.onDetach, so it calls super.
    override fun onDetach() {
        super.onDetach()
    }

    override fun onUpdate() {

    }

    override fun onRoomEntered(roomInfo: RoomInfo) {

    }


    override fun onRoomChanged(roomInfo: RoomInfo) {

    }


}
