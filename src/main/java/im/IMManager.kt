/*
 * Keeps one SDK message listener registered while any MessageListener is registered, and forwards
 * each message the parser turns into a GroupMessage to all of them.
 */
package im

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each custom IM message, parsed, to the registered listeners.
 */
object IMManager {
    private val listeners = CopyOnWriteArrayList<MessageListener>()
    private val parser = CusNewMsgParser()
    private val imListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // Anything that does not parse to a GroupMessage is dropped.
            val message = parser.parse(msg) as? GroupMessage ?: return
            listeners.forEach { it.onMessage(message) }
        }
    }

    fun addListener(listener: MessageListener) {
        // The SDK listener is added only when the first listener arrives; addIfAbsent keeps
        // duplicates out.
        if (listeners.isEmpty()) V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener)
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: MessageListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) V2TIMManager.getMessageManager().removeAdvancedMsgListener(imListener)
    }
}
