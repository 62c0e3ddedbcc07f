/*
 * Forwards every changed LiveData value to callback; the branches for each type do the same thing.
 */
package app.listeners

import androidx.lifecycle.Observer

class CallbackObserver(val callback:(Any?)->Unit,val type:Int):Observer<Any?>{
    override fun onChanged(it: Any?) {
        when(type){
            0->callback.invoke(it)
            1->callback.invoke(it)
            else->callback.invoke(it)
        }
    }
}
