package im

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Sends a custom message (the JSON bytes of a room message) to an IM group.
 */
object GroupMessageSender {
    fun sendGroupMessage(data: ByteArray, groupId: String, callback: V2TIMValueCallback<V2TIMMessage>) {
        V2TIMManager.getInstance().sendGroupCustomMessage(data, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, callback)
    }
}
