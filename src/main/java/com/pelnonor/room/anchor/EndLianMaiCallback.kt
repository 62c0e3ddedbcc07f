package com.pelnonor.room.anchor

internal class EndLianMaiCallback(private val activity: AnchorRoomActivity) : () -> Unit {
    override fun invoke() {
        // endLianMai receives a callback that hides this activity's co-host view.
        activity.lianMaiVm.endLianMai(HideLianMaiViewCallback(activity))
    }
}
