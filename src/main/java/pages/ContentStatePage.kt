package pages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.state.view.StateViewFactory
import com.zy.multistatepage.MultiStateContainer

class ContentStatePage : StateViewFactory() {

    override fun createView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        // A plain blank View laid over the container, so its content shows through.
        return View(context)
    }

    override fun release(view: View) {

    }
}
