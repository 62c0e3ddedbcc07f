/*
 * Receives the engine events that RtcEngineManager forwards from RtcEventHandler, some reduced to
 * fewer parameters or none.
 */
package app.rtc

import io.agora.rtc.IRtcEngineEventHandler

interface RtcCallback {
    fun onError()

    fun onAudioVolume(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?)

    fun onConnectionStateChanged(state: Int, reason: Int)

    fun onFirstRemoteVideo()

    fun onFirstLocalAudioPublished()

    fun onFacePosition(infos: Array<out IRtcEngineEventHandler.AgoraFacePositionInfo?>?)

    fun onChannelRelayStateChanged(state: Int, code: Int)

    fun onJoinChannelSuccess()

    fun onConnectionLost()
}
