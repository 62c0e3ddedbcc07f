/*
 * Passes every changed value, null included, straight to the wrapped callback.
 */
package app.user.listeners

import androidx.lifecycle.Observer

class CallbackObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
