/*
 * An observer that gives every changed value to the single callback.
 */
package app.rewards

import androidx.lifecycle.Observer

class SingleCallbackObserver(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
