/*
 * Observer that forwards every delivered value to callback; kind 0 and every other kind call it in
 * the same way.
 */
package app.ui.listener

import androidx.lifecycle.Observer

class PayCallbackObserver(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback(value)
            else -> callback(value)
        }
    }
}
