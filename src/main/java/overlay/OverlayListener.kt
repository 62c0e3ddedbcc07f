package overlay

import android.view.View

/** Told when a page of the room pager is attached, and when one is detached in a scroll direction. */
interface OverlayListener {
    fun onViewAttached(view: View)

    fun onViewDetached(forward: Boolean, position: Int, view: View)
}
