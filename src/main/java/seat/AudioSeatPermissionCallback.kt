package seat

import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.room.base.BaseComFragment
import com.permissionx.guolindev.callback.RequestCallback

/** Takes the chosen audio seat once the microphone and camera are granted. */
class AudioSeatPermissionCallback(
    private val fragment: BaseComFragment<*>,
    private val model: AudioSeatModel
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            fragment.roomVm.updateRoomStatus(model.maiIndex)
        }
    }
}
