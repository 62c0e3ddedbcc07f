/*
 * Single-method callback through which IMDispatcher receives GroupMessage objects.
 */
package im

interface MessageListener {
    fun onMessage(message: GroupMessage)
}
