/*
 * Wraps a lambda as a LiveData Observer, passing each changed value straight to it.
 */
package app.live.pk

import androidx.lifecycle.Observer

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(item: T) {
        function(item)
    }

}
