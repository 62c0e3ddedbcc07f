package com.pelnonor.room.anchor

import com.pelnonor.room.databinding.ActivityAnchorRoomBinding

// 显示加载
internal class ShowLoadingCallback(private val activity: AnchorRoomActivity) : () -> Unit {

    /**
     * This only shows loading. Unlike RoomRestartCallback, it never leaves the room.
     */
    override fun invoke() {
        val binding = activity.binding as ActivityAnchorRoomBinding
        binding.lianMaiView.showLoading(true)
    }
}
