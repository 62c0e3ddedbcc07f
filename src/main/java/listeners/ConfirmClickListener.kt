package listeners

import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.dialog.HouseGoLiveDialog

/** Go-live button of the house prompt: runs its confirm action. */
class ConfirmClickListener(private val dialog: HouseGoLiveDialog) : NoDoubleClickListener() {
    override fun onClick() {
        dialog.onConfirmClick()
    }
}
