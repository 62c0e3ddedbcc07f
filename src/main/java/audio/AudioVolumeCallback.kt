/*
 * Every method has an empty body, so a listener overrides only what it needs. AudioVolumeProcessor
 * calls the matching method on each listener it holds.
 */
package audio

import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.baseswago.model.live.audio.IMAudioModel
import io.agora.rtc.IRtcEngineEventHandler

/**
 * Observer of AudioVolumeProcessor; each event has an empty default.
 */
interface AudioVolumeCallback {
    fun onAudioVolumeChanged(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {}

    fun updateSeatJifen(audioModel: IMAudioModel) {}

    fun micStatus(audioModel: IMAudioModel) {}

    fun updateSeat(model: AudioSeatModel) {}

    fun resetSeatVoiceJifen() {}

    fun onMicOpened() {}

    fun onMicClosed() {}
}
