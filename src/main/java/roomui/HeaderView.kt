package roomui

import android.view.View

/** The room screen's header bar, as the room fragments place it. */
interface HeaderView {
    fun getView(): View
}
