package com.pelnonor.room.user

class RegisterHideLianMaiAction(private val activity: UserRoomActivity):()->Unit{

    override fun invoke() {
        // Each invoke registers a fresh HideLianMaiViewAction, so leaving hides the view without
        // leaving the room.
        activity.lianMaiVm.registerLeaveListener(
            HideLianMaiViewAction(activity)
        )
    }
}
