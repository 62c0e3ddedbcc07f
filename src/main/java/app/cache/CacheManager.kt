package app.cache

import app.conversation.ConversationObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the observers of the IM connection and hands them its events.
 */
object CacheManager {
    private val observers = CopyOnWriteArrayList<ConversationObserver>()

    @JvmStatic
    fun addObserver(observer: ConversationObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    /** The IM account was logged in elsewhere. */
    @JvmStatic
    fun notifyForceOffline() {
        observers.forEach { it.onForceOffline() }
    }
}
