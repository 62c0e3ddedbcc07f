package app.listeners

import androidx.lifecycle.Observer

/**
 * LiveData observer that passes each emitted value, including null, to callback.
 */
class FunctionObserver(private val callback: (Any?) -> Unit, private val mode:Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // every mode forwards the value to the callback
        when(mode){
            0 -> callback(t)
            else -> callback(t)
        }
    }
}
