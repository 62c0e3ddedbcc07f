/*
 * Builds the loading state of a multi-state container: a new FrameLayout holding one wrap-content
 * ProgressBar, centred by its Gravity.CENTER layout params.
 */
package pages

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.state.view.StateViewFactory
import com.zy.multistatepage.MultiStateContainer

class LoadingStatePage : StateViewFactory() {

    override fun createView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        // A spinner in the middle of the container.
        val layout = FrameLayout(context)
        layout.addView(ProgressBar(context), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return layout
    }

    /**
     * Does no work; createView builds a fresh layout on every call, so nothing here is reused or
     * has to be handed back.
     */
    override fun release(view: View) {

    }
}
