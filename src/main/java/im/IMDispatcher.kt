/*
 * Routes each GroupMessage from IMManager to the handler registered for its type; register() and
 * unregister() add and remove the IMManager subscription.
 */
package im

import android.text.TextUtils

class IMDispatcher : MessageListener {

    override fun onMessage(message: GroupMessage) {
        val handler = handlers[message.getType()]
        if (!TextUtils.isEmpty(groupId) && groupId != message.getGroupId()) return

        handler?.invoke(message)
    }

    private val handlers = HashMap<Int, (GroupMessage) -> Unit>()
    private val groupId = ""

    fun register() {
        IMManager.addListener(this)
    }

    fun unregister() {
        IMManager.removeListener(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : GroupMessage> addHandler(type: Int, call: (T) -> Unit): IMDispatcher {
        // Overwrites any earlier handler for this type. Because of the unchecked cast, a message
        // that is not of class T fails with ClassCastException when its handler is invoked.
        handlers[type] = call as (GroupMessage) -> Unit
        return this
    }
}
