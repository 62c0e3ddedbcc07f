/*
 * Base for factories that build a state's View for a MultiStateContainer and later release it.
 * Subclasses implement both steps.
 */
package app.state.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zy.multistatepage.MultiStateContainer

abstract class StateViewFactory {
    abstract fun createView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View

    /**
     * Releases resources held by the view.
     */
    abstract fun release(view: View)
}
