/*
 * Hands each LiveData value straight to the callback. Kinds 0, 1 and any other value behave
 * identically.
 */
package app.rewards

import androidx.lifecycle.Observer

class GiftCallbackObserver(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }
}
