package roomui

import android.view.View

/** The room screen's footer bar, as the room fragments place it. */
interface FooterView {
    fun getView(): View

    /** Shows the game button when the room has games. */
    fun setGameVisible(visible: Boolean)
}
