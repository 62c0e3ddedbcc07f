package com.pelnonor.room.user

import android.widget.Toast
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.room.R
import util.ToastUtil

internal class AtUserHandler(
    private val fragment: UserRoomFragment,
) : (String) -> Unit {
    override fun invoke(nickname: String) {
        // If isMuted is true, only a notice shows; otherwise input opens prefilled with
        // "@name ".
        if (fragment.isMuted) {
            val context = AppContext.getContext()
            ToastUtil.show(AppContext.getContext().resources, R.string.you_are_been_forbid, context, Toast.LENGTH_SHORT)
        } else {
            fragment.showSendMsgDialog("@$nickname ")
        }
    }

}
