/*
 * Bottom sheet for a viewer, showing the anchor's fan club and the viewer's own standing in it.
 * The header comes from ImRoomManager.roomInfo and UserInfo at view setup. The member total, fans
 * score and fans level come from the getFanClubUser() observer, after initView requests page 1
 * through loadGiftList on a RoomOtherVm scoped to this fragment. The question icon opens
 * FanClubRuleActivity and the total text opens FanClubListDialog.
 */
package com.pelnonor.room.dialog

import android.content.Intent
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogUserFansTeamBinding
import com.pelnonor.room.vm.RoomOtherVm
import com.pelnonor.room.wishgift.FanClubRuleActivity
import imageloader.ImageLoader
import app.room.ImRoomManager

class FanClubForUserDialog :
    BaseXDFragment<DialogUserFansTeamBinding>() {

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0f)
        setCanceledOnTouchOutside(true)
    }

    companion object {
    }

    private val viewModel: RoomOtherVm by viewModels()

    override fun initData() {
        viewModel.getFanClubUser().observe(this) {
            // A null emission changes nothing, so the fields keep whatever the layout or an
            // earlier value set.
            if (it != null) {
                binding.fanClub.text =
                    String.format(AppContext.getContext().resources.getString(R.string.fan_club_s), it!!.total)
                binding.myIntimacyValue.setText(it.fans_score)
                binding.fansLevel.setFansLevel(it.fans_level)
            }
        }
    }

    override fun initView() {
        viewModel.loadGiftList(1)
        val roomInfo = ImRoomManager.roomInfo
        if (roomInfo != null) {
            // Without an attached activity the whole header is skipped, including the anchor-name
            // title, not just the images.
            var mActivity: FragmentActivity? = getActivity()
            if (mActivity != null) {
                ImageLoader.loadImage(binding.avatar, mActivity, roomInfo.roomCover)
                binding.title.text =
                    String.format(AppContext.getContext().resources.getString(R.string.s_s_fans_club), roomInfo.anchorName)
                val userInfo = UserInfo.getUserInfo()
                // With no stored user, the viewer avatar keeps its layout default.
                if (userInfo != null) {
                    ImageLoader.loadImage(binding.userAvatar, mActivity, userInfo.user_head_img_url)
                }
            }
        }

        binding.question.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // The activity is read again at tap time because the fragment may have detached
                // since setup.
                val activity = activity
                if (activity != null) {
                    val intent = Intent(activity, FanClubRuleActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        binding.fanClub.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                val instance = FanClubListDialog.newInstance()
                instance.show(parentFragmentManager, "FanClubListDialog")
            }
        })
    }
}
