/*
 * Lets the user edit the room's audio notice. Confirming reads the text, shows a loading dialog
 * and calls RoomOtherVm.sendComment. When the view model's value data later emits, saveNotice
 * stores the text on the cached room model, hides the loading dialog and dismisses.
 */
package com.pelnonor.room.dialog

import android.view.Gravity

import androidx.fragment.app.viewModels

import app.room.ImRoomManager

import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.room.bean.UserRoomModel
import com.pelnonor.room.databinding.DialogAudioNoticeBinding
import com.pelnonor.room.vm.RoomOtherVm

class AudioNoticeDialog : BaseXDFragment<DialogAudioNoticeBinding>() {

    private val viewModel: RoomOtherVm by viewModels<RoomOtherVm>()

    private var notice: String = ""

    init {
        setGravity(Gravity.CENTER)
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        // Any emission triggers the save; its value is not checked.
        viewModel.getValueData().observe(this, {
            saveNotice()
        })
    }

    override fun initView() {
        ImRoomManager.roomInfo?.let {
            binding.noticeEditText.setText(it.audioNotice)
            // Places the cursor after the last character of the existing notice.
            binding.noticeEditText.setSelection(it.audioNotice.length)
        }

        binding.cancelTextView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })
        binding.sureTextView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                notice = binding.noticeEditText.text.toString()
                // With no activity attached, nothing is sent.
                activity?.let {
                    PelnonorLoading.showLoadingDialog(it)
                    viewModel.sendComment(notice)
                }
            }
        })
    }

    private fun saveNotice() {
        (ImRoomManager.roomInfo as UserRoomModel?)?.roomModel?.yuying_notice_content = notice
        PelnonorLoading.cancelLoadingDialog()
        dismissAllowingStateLoss()
    }

    companion object

}
