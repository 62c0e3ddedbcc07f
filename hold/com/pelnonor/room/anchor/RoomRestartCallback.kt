package com.pelnonor.room.anchor

import app.room.ImRoomManager
import com.pelnonor.room.databinding.ActivityAnchorRoomBinding

// 显示加载并离开房间
internal class RoomRestartCallback(private val activity: AnchorRoomActivity) : () -> Unit {

    override fun invoke() {
        // The cast throws if the binding is not ActivityAnchorRoomBinding.
        val binding = activity.binding as ActivityAnchorRoomBinding
        binding.lianMaiView.showLoading(true)
        ImRoomManager.instance.leaveRoom()
    }
}
