package im

import java.util.concurrent.ConcurrentHashMap

/**
 * The IM sessions cached for the logged-in account, by conversation id.
 */
object ImCache {
    private val sessions = ConcurrentHashMap<String, Any>()

    fun getSessions(): MutableMap<String, Any> = sessions
}
