package com.pelnonor.room.anchor

import com.pelnonor.room.databinding.ActivityAnchorRoomBinding

// 收起连麦画面
internal class ShowLoadingCallback(private val activity: AnchorRoomActivity) : () -> Unit {

    /**
     * This only hides the co-host view. Unlike RoomRestartCallback, it never leaves the room.
     */
    override fun invoke() {
        val binding = activity.binding as ActivityAnchorRoomBinding
        binding.lianMaiView.hideLinkMic(true)
    }
}
