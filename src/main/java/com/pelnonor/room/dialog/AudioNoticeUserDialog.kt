/*
 * Shows a read-only, centred dialog with the current room's audio notice from
 * ImRoomManager.roomInfo and closes when confirm is tapped; touches outside the dialog do not
 * dismiss it.
 */
package com.pelnonor.room.dialog

import android.view.Gravity

import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.databinding.DialogAudioNoticeUserBinding

import app.room.ImRoomManager

class AudioNoticeUserDialog: BaseXDFragment<DialogAudioNoticeUserBinding>() {
    init {
        setGravity(Gravity.CENTER)
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {
    }

    override fun initView() {
        // When there is no room info, the text keeps its layout value.
        ImRoomManager.roomInfo?.let {
            binding.noticeTextView.text = it.audioNotice
        }

        binding.sureTextView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })
    }

    companion object
}
