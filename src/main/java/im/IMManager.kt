package im

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners registered for IM group messages.
 */
object IMManager {
    private val listeners = CopyOnWriteArrayList<MessageListener>()

    fun addListener(listener: MessageListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: MessageListener) {
        listeners.remove(listener)
    }
}
