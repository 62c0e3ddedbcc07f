/*
 * Observer that chooses its action by kind: 0 and 1 both cast target to a one-argument function
 * and call it with the delivered value, while any other kind treats target as a SearchActivity and
 * passes it to SearchActivity.toggleFollow, ignoring the value.
 */
package app.ui.listener

import androidx.lifecycle.Observer
import com.pelnonor.home.search.SearchActivity

class SwitchObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val a = target as (Any?) -> Unit
                a(value)
            }
            1 -> {
                val a = target as (Any?) -> Unit
                a(value)
            }
            else -> {
                SearchActivity.toggleFollow(target as SearchActivity)
            }
        }
    }
}
