package com.pelnonor.room.anchor

import app.room.ImRoomManager

// 收起连麦画面并离开房间
internal class HideLianMaiAndLeaveCallback(private val activity: AnchorRoomActivity) : () -> Unit {

    override fun invoke() {
        activity.binding.lianMaiView.hideLinkMic(true)
        ImRoomManager.leaveRoom()
    }
}
