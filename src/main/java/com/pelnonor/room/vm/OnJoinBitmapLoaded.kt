/*
 * Once the join bitmap load finishes, it passes the join bean to the message listener. The bitmap
 * itself is ignored.
 */
package com.pelnonor.room.vm

import android.graphics.Bitmap
import com.pelnonor.baseswago.model.im.UserJoinRoomBean

internal class OnJoinBitmapLoaded(
    private val vm: MsgVm,
    private val bean: UserJoinRoomBean,
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        vm.roomMsgListener?.invoke(bean)
    }

}
