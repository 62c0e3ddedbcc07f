package seat

import android.widget.Toast
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.room.R
import com.pelnonor.room.base.BaseComFragment
import com.permissionx.guolindev.callback.RequestCallback

/** Takes the chosen audio seat once the microphone and camera are granted; a denial is told with the denied list. */
class AudioSeatPermissionCallback(
    private val fragment: BaseComFragment<*>,
    private val model: AudioSeatModel
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            fragment.roomVm.updateRoomStatus(model.maiIndex)
        } else {
            Toast.makeText(
                AppContext.getContext(),
                AppContext.getContext().getString(R.string.these_permissions_denied) + " " + deniedList,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
