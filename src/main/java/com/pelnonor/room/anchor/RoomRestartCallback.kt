package com.pelnonor.room.anchor

import app.room.ImRoomManager
import com.pelnonor.room.databinding.ActivityAnchorRoomBinding

// 收起连麦画面并离开房间
internal class RoomRestartCallback(private val activity: AnchorRoomActivity) : () -> Unit {

    override fun invoke() {
        // The cast throws if the binding is not ActivityAnchorRoomBinding.
        val binding = activity.binding as ActivityAnchorRoomBinding
        binding.lianMaiView.hideLinkMic(true)
        ImRoomManager.leaveRoom()
    }
}
