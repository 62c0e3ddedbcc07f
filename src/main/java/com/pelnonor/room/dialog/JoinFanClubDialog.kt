/*
 * Bottom sheet for joining the anchor's fan club, sharing the activity-scoped RoomOtherVm with the
 * room screen. initData binds the member count and the join result, while initView fills the
 * header from ImRoomManager.roomInfo and wires the buttons. A join tap shows a loading dialog,
 * sets joinRequested and calls loadRoomData. A later true from getFlagData then shows a success
 * toast and closes the dialog. The rules icon opens FanClubRuleActivity, and the count text opens
 * FanClubListDialog in the parent fragment manager.
 */
package com.pelnonor.room.dialog

import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogJoinFansTeamBinding
import com.pelnonor.room.vm.RoomOtherVm
import com.pelnonor.room.wishgift.FanClubRuleActivity
import util.ToastUtil
import imageloader.ImageLoader
import app.room.ImRoomManager

/**
 * 加入粉丝团Dialog
 */
class JoinFanClubDialog : BaseXDFragment<DialogJoinFansTeamBinding>() {

    companion object {}

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.0f)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Scoped to the activity, so its data outlives this dialog and is shared with any other user
     * of the same RoomOtherVm.
     */
    private val viewModel by activityViewModels<RoomOtherVm>()

    /**
     * The flag data lives in the activity-scoped view model, so it can already be true when this
     * dialog starts observing. This field stops such a value from closing the dialog before the
     * user has tapped join.
     */
    private var joinRequested = false

    override fun initData() {
        viewModel.getFanClubUser().observe(this) {
            // A null value leaves the count text as laid out.
            if (null != it) {
                binding.fanClubText.text = String.format(
                    AppContext.getContext().resources.getString(R.string.fan_club_s),
                    it.total
                )
            }
        }

        // Only a true value after a join tap in this dialog counts as a join; false is ignored and the dialog stays open.
        viewModel.getFlagData().observe(this) {
            if (it && joinRequested) {
                ToastUtil.show(
                    AppContext.getContext().resources,
                    R.string.join_success,
                    AppContext.getContext(),
                    Toast.LENGTH_SHORT
                )
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        viewModel.loadGiftList(1)
        val roomInfo = ImRoomManager.roomInfo
        activity?.let { context ->
            if (null != roomInfo) {
                ImageLoader.loadImage(binding.avatar, context, roomInfo.roomCover)
                binding.titleText.text = String.format(
                    AppContext.getContext().resources.getString(R.string.s_s_fans_club),
                    roomInfo.anchorName
                )
            }
        }

        binding.questionIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                activity?.let {
                    startActivity(Intent(it, FanClubRuleActivity::class.java))
                }
            }
        })

        binding.joinLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                activity?.let {
                    PelnonorLoading.showLoadingDialog(it)
                }
                joinRequested = true
                viewModel.loadRoomData()
            }
        })

        binding.fanClubText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                val dialog = FanClubListDialog.newInstance()
                dialog.show(parentFragmentManager, "FanClubListDialog")
            }
        })
    }
}
