package com.pelnonor.room.anchor


// 收起连麦画面
internal class HideLianMaiViewCallback(private val activity: AnchorRoomActivity) : () -> Unit {

    /**
     * This only hides the co-host view. Unlike HideLianMaiAndLeaveCallback, it never leaves the room.
     */
    override fun invoke() {
        activity.binding.lianMaiView.hideLinkMic(true)
    }
}
