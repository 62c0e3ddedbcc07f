package com.pelnonor.room.anchor

internal class ConnectCallback(private val activity: AnchorRoomActivity) : () -> Unit {
    override fun invoke() {
        // close receives a callback that shows loading on this activity.
        activity.lianMaiVm.endLianMai(ShowLoadingCallback(activity))
    }
}
