/*
 * Receives the result of joining one room's IM group and keeps the group id and room it was made
 * for. On success it compares that id with the manager's current room. If the room was changed or
 * cleared meanwhile, it quits the just-joined group and only logs the result. On error, every
 * ImRoomManager listener gets onJoinFailed for the stored room.
 */
package app.room

import com.pelnonor.baseswago.util.LogUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

class JoinGroupCallback(
    private val groupId: String,
    private val roomInfo: RoomInfo
) : V2TIMCallback {
    override fun onSuccess() {
        LogUtil.d("加群成功--群id$groupId")
        // A null current room also counts as a mismatch.
        if (groupId != ImRoomManager.roomInfo?.roomGroupId) {
            V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtil.d("退群成功--群id$groupId")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.d("退群失败--$code")
                }

            })
        } else {
            ImRoomManager.listeners.forEach {
                it.onJoinFailed(roomInfo)
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        ImRoomManager.listeners.forEach {
            it.onJoinFailed(roomInfo)
        }
    }
}
