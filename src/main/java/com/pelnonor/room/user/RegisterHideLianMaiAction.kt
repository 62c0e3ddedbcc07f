package com.pelnonor.room.user

class RegisterHideLianMaiAction(private val activity: UserRoomActivity):()->Unit{

    override fun invoke() {
        // Each invoke registers a fresh HideLianMaiViewAction, so a refused co-host request hides
        // the view without leaving the room.
        activity.lianMaiVm.onRefuseCallback = HideLianMaiViewAction(activity)
    }
}
