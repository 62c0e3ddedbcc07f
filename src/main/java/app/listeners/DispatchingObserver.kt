/*
 * Observer whose behaviour is picked by type. Types 0 to 3 call target as a function with the new
 * value, and any other type passes target to PersonDataDFragment.toggleFollow and ignores the
 * value.
 */
package app.listeners

import androidx.lifecycle.Observer
import com.pelnonor.baseswago.PersonDataDFragment

class DispatchingObserver(val target:Any, val type:Int):Observer<Any?>{
    override fun onChanged(it: Any?) {
        // types 0 to 3 wrap a callback, any other type wraps a PersonDataDFragment
        when(type){
            // The cast checks only that target is a one-argument function, because its parameter
            // and return types are erased at runtime.
            0->{(target as (Any?)->Unit).invoke(it)}
            1->{(target as (Any?)->Unit).invoke(it)}
            2->{(target as (Any?)->Unit).invoke(it)}
            3->{(target as (Any?)->Unit).invoke(it)}
            else->{PersonDataDFragment.toggleFollow(target as PersonDataDFragment)}
        }
    }
}
