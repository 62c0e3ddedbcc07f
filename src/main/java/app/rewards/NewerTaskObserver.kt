/*
 * Passes each observed value directly to the callback. Kind 0 and every other kind act the same.
 */
package app.rewards

import androidx.lifecycle.Observer

class NewerTaskObserver(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }
}
