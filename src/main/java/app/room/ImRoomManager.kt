/*
 * Ties room entry to the room's IM group. openRoom enters as guest (mode 1) and enterRoom as host
 * (mode 0). Both then join roomGroupId, first logging in with the stored account and signature
 * when not logged in. Listeners get onRoomEntered before the join is tried, and onJoinFailed if
 * login fails; JoinGroupCallback handles the join result. leaveRoom quits the group only in mode
 * 0, then detaches all listeners.
 */
package app.room

import com.pelnonor.baseswago.util.IMUtil
import com.pelnonor.baseswago.util.UserInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

object ImRoomManager : RoomManager() {

    private fun joinGroupWhenReady(iRoomInfo: RoomInfo) {
        val groupId = iRoomInfo.roomGroupId

        fun doJoin() {
            V2TIMManager.getInstance().joinGroup(groupId, "", JoinGroupCallback(groupId, iRoomInfo))
        }

        if (IMUtil.checkIsLogin()) {
            doJoin()
        } else {
            // Without a stored login model, no join is attempted and no listener is told.
            val loginModel = UserInfo.loginModel ?: run {
                return
            }
            V2TIMManager.getInstance().login(
                loginModel.user_account,
                loginModel.user_sig,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        doJoin()
                    }
                    override fun onError(code: Int, desc: String?) {
                        for (listener in listeners) {
                            listener.onJoinFailed(iRoomInfo)
                        }
                    }
                })
        }
    }

    fun leaveRoom() {
        // The quit result is ignored, and listeners are detached at once without waiting for it.
        if (roomInfo != null && mode == 0) {
            val groupId = roomInfo!!.roomGroupId
            V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
                override fun onSuccess() {}
                override fun onError(code: Int, desc: String?) {}
            })
        }

        detachListeners()
    }

    fun openRoom(iRoomInfo: RoomInfo) {
        if (roomInfo != null) {
            // Clears the previous room without sending onRoomLeft, unlike switchRoom.
            clearRoomInfo()
        }
        enterRoomAsGuest(iRoomInfo)
        joinGroupWhenReady(iRoomInfo)
    }

    fun enterRoom(iRoomInfo: RoomInfo) {
        enterRoomAsHost(iRoomInfo)
        joinGroupWhenReady(iRoomInfo)
    }

}
