/*
 * Shows a bottom summary of a finished broadcast, built from fragment arguments: an
 * AnchorClosedModel under "model", a room type under "roomType" and a "checkPassword" flag.
 * Comparing the room type to RoomType.VIDEO.code picks either the video or the audio set of label
 * strings. The model's fields fill the value texts, with durations formatted by
 * TimeUtil.convertMinSecond. Closing dismisses the dialog and finishes the host activity.
 */
package com.pelnonor.room.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.bumptech.glide.Glide
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.live.AnchorClosedModel
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.TimeUtil
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogAnchorCloseBinding
import com.pelnonor.room.enum_.RoomType

class AnchorCloseDialog: BaseXDFragment<DialogAnchorCloseBinding>() {
    private var closedModel: AnchorClosedModel? = null
    /**
     * Defaults to 1. When arguments exist, initView overwrites it with getInt("roomType"), which
     * gives 0 if that key is absent.
     */
    private var roomType: Int = 1

    override fun initData() {

    }

    override fun initView() {
        arguments?.let {
            closedModel = it.getParcelable("model")
            roomType = it.getInt("roomType")
            // tvPassword is shown only when "checkPassword" is true; a missing key reads as false
            // and hides it.
            if (it.getBoolean("checkPassword")){
                binding.tvPassword.visibility = View.VISIBLE
            }else{
                binding.tvPassword.visibility = View.GONE
            }
            // Any code other than RoomType.VIDEO.code, including 0 from a missing key, gets the
            // audio wording.
            if (roomType == RoomType.VIDEO.code){
                binding.tvIncome.text = getString(R.string.income_of_this_live)
                binding.tvTime.text = getString(R.string.duration_of_this_live)
                binding.tvTotalTime.text = getString(R.string.today_video_duration)
                binding.tvWeekTime.text = getString(R.string.total_video_duration_this_week)
                binding.tvWeekDayTime.text = getString(R.string.video_valid_days_this_week)
            }else{
                binding.tvIncome.text = getString(R.string.income_of_this_audio)
                binding.tvTime.text = getString(R.string.duration_of_this_audio)
                binding.tvTotalTime.text = getString(R.string.today_audio_duration)
                binding.tvWeekTime.text = getString(R.string.total_voice_time_this_week)
                binding.tvWeekDayTime.text = getString(R.string.voice_valid_days_this_week)
            }

            // With no model, the value fields keep their layout text. The avatar shows
            // default_avatar while loading and if loading fails.
            closedModel?.let { model ->
                Glide.with(this).load(model.user_head_img_url).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(binding.ivAvatar)
                binding.tvIncomeValue.text = model.income_coins
                binding.tvWatcherValue.text = model.total_member
                binding.tvTimeValue.text = TimeUtil.convertMinSecond(model.broadcast_time)
                binding.tvTotalTimeValue.text = TimeUtil.convertMinSecond(model.today_total_time)
                binding.tvWeekTimeValue.text = TimeUtil.convertMinSecond(model.week_total_time)
                binding.tvWeekDayValue.text = model.week_valid_day.toString()
                binding.tvName.text = model.user_name
                // An account of 12345 shows as "ID:12345".
                binding.tvId.text = "ID:" + model.user_account
            }
        }
        binding.tvClose.setOnClickListener(object :NoDoubleClickListener(){
            override fun onClick() {
                dismissAllowingStateLoss()
                // Finishing the host activity after the dismiss closes the whole screen, not just
                // this dialog.
                activity?.finish()
            }
        })
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets a transparent backdrop and full height, anchored to the bottom.
        setDimAmount(0f)
        setMatchParentHeight()
        setGravity(Gravity.BOTTOM)
    }

    companion object

}
