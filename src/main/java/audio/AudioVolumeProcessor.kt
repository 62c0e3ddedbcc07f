package audio

import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.baseswago.model.live.audio.IMAudioModel
import io.agora.rtc.IRtcEngineEventHandler
import java.util.ArrayList

/**
 * Audio-room seat state of the current user (麦位) and the fan-out of seat, score and volume events.
 */
object AudioVolumeProcessor {
    private val listeners = ArrayList<AudioVolumeCallback>()

    /**
     * 1-based seat of the current user, 0 while off the seats.
     */
    private var micIndex = 0

    fun addListener(listener: AudioVolumeCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: AudioVolumeCallback) {
        listeners.remove(listener)
    }

    fun reset() {
        micIndex = 0
    }

    fun isOnMic(): Boolean = micIndex > 0

    fun getSeatIndex(): Int = micIndex

    fun setMyMicIndex(index: Int) {
        micIndex = index
    }

    fun resetMicState() {
        micIndex = 0
    }

    /**
     * After a seat request returned: the listeners set the local mic to the current seat state.
     */
    fun refresh() {
        if (isOnMic()) onMicOpen() else onMicClose()
    }

    fun processVolumes(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        listeners.forEach { it.onAudioVolumeChanged(infos) }
    }

    /** 302: a seat was locked (action 1) or unlocked. */
    fun onAudioChanged(model: IMAudioModel) {
        listeners.forEach { it.micStatus(model) }
    }

    /** 305: one seat changed. */
    fun updateSeat(model: AudioSeatModel) {
        listeners.forEach { it.updateSeat(model) }
    }

    /** 308: the score of one seat changed. */
    fun onAudioNotice(model: IMAudioModel) {
        listeners.forEach { it.updateSeatJifen(model) }
    }

    /** 309: all seat scores were reset. */
    fun onAudioEnd() {
        listeners.forEach { it.resetSeatVoiceJifen() }
    }

    /** 303: the anchor opened the current user's mic. */
    fun onMicOpen() {
        listeners.forEach { it.onMicOpened() }
    }

    /** 303: the anchor closed the current user's mic. */
    fun onMicClose() {
        listeners.forEach { it.onMicClosed() }
    }
}
