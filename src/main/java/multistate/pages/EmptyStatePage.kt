/*
 * Supplies a blank state page: createView returns a bare View with no layout or content, and
 * release leaves the view untouched.
 */
package multistate.pages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.state.view.StateViewFactory
import com.zy.multistatepage.MultiStateContainer

class EmptyStatePage : StateViewFactory() {

    override fun createView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return View(context)
    }

    override fun release(view: View) {

    }
}
