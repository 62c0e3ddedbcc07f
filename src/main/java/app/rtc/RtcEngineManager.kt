/*
 * Manages one process-wide Agora RtcEngine. initEngine must run first: it stores the callback and
 * creates the engine. Every other method calls the engine through a null-safe call, so before init
 * or after destroy they quietly do nothing. RtcEventHandler forwards selected engine events to the
 * stored RtcCallback and only logs or ignores the rest. setMuteState decides what is received and
 * sent, then sets the client role, which destroy uses to decide whether to stop the preview.
 */
package app.rtc

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import app.config.AppConfig
import com.pelnonor.baseswago.util.LogUtil
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ClientRoleOptions
import io.agora.rtc.video.ChannelMediaInfo
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

/**
 *实时通讯类
 */
object RtcEngineManager {
    /**
     * Null before initEngine succeeds and again after destroy.
     */
    private var engine: RtcEngine? = null
    /**
     * Read each time an event arrives rather than captured once. Once destroy sets it to null,
     * later events are dropped.
     */
    private var eventHandler: RtcCallback? = null
    /**
     * Stays -1 until setClientRole runs. Only the value 1 makes destroy stop the preview.
     */
    private var clientRole = -1
    /**
     * onFirstRemoteAudioDecoded, onUserJoined, onUserOffline and onChannelMediaRelayEvent reach no
     * callback. They only call super or log.
     */
    class RtcEventHandler : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            eventHandler?.onJoinChannelSuccess()
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            eventHandler?.onConnectionLost()
        }

        override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {
            super.onFirstRemoteAudioDecoded(uid, elapsed)
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
            LogUtil.d("首帧解码")

        }

        override fun onFacePositionChanged(
            imageWidth: Int,
            imageHeight: Int,
            infos: Array<out AgoraFacePositionInfo>?
        ) {
            super.onFacePositionChanged(imageWidth, imageHeight, infos)
            // The face infos are passed on unchanged, and the image width and height are dropped.
            eventHandler?.onFacePosition(infos)

        }

        override fun onFirstLocalAudioFramePublished(elapsed: Int) {
            super.onFirstLocalAudioFramePublished(elapsed)
            eventHandler?.onFirstLocalAudioPublished()
            LogUtil.d("首帧推出")
        }

        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            // totalVolume is dropped, so the callback sees only per-speaker entries.
            eventHandler?.onAudioVolume(speakers)
        }

        override fun onError(err: Int) {
            super.onError(err)
            // The callback gets no error code. The code appears only in the log.
            eventHandler?.onError()
            LogUtil.d("声网错误码-$err")
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            Log.d("onUserJoined", "结果--${uid}")


        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            LogUtil.d("首帧视频")
            eventHandler?.onFirstRemoteVideo()
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            eventHandler?.onConnectionStateChanged(state, reason)

        }

        override fun onChannelMediaRelayEvent(code: Int) {
            super.onChannelMediaRelayEvent(code)
            Log.d("ChannelMediaRelayEvent", "结果--${code}")

        }

        override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
            super.onChannelMediaRelayStateChanged(state, code)

            Log.d("StateChanged", "结果--${state}----${code}")

            // The relay state and code are forwarded unchanged. They are the only report of
            // whether startChannelRelay succeeded.
            eventHandler?.onChannelRelayStateChanged(state, code)


        }
    }

    fun initEngine(
        context: Context,
        iRtcEngineEventHandler: RtcCallback
    ) {
        try {
            // The callback is stored before create, so events raised during creation can already
            // be forwarded.
            eventHandler = iRtcEngineEventHandler
            // If create throws, engine keeps its previous value, which is null on the first call.
            // The callback's onError is then called directly from the catch block.
            engine = RtcEngine.create(context, AppConfig.agoraAppId, RtcEventHandler())
            // Live broadcasting is the profile in which the audience and broadcaster roles set by
            // setClientRole take effect.
            engine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            engine?.enableAudio()
            engine?.enableVideo()

        } catch (e: Exception) {
            LogUtil.d(Log.getStackTraceString(e))
            iRtcEngineEventHandler.onError()

        }
    }

    @JvmStatic
    fun setVideoConfig() {
        // The encoder is set to 640x480 at 15 fps with the standard bitrate, locked to portrait.
        // Nothing happens if the engine is not created yet.
        engine?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    @JvmStatic
    fun joinChannel(channelName: String, uid: Int, token: String) {
        // The engine takes the token first and the channel name second, the reverse of this
        // method's parameters.
        engine?.joinChannel(token, channelName, "", uid)
    }

    fun muteLocalAudio(isMute: Boolean) {
        engine?.muteLocalAudioStream(isMute)

    }

    fun enableLocalAudio(enabled: Boolean) {
        engine?.enableLocalAudio(enabled)
    }

    /**
     * The role is recorded before it is applied. Values other than 0 and 1 are recorded but change
     * nothing on the engine.
     */
    private fun setClientRole(role: Int) {
        clientRole=role
        when (role) {
            0 -> {
                val options = ClientRoleOptions()
                options.audienceLatencyLevel = 1
                engine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, options)
            }
            1 -> engine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        }
    }

    /**
     * Unbinds the remote video for uid with a canvas that has no view, then empties the container.
     * The overload below binds a view instead.
     */
    fun setRemoteView(uid: Int, flContainer: FrameLayout?) {
        engine?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        flContainer?.removeAllViews()
    }

    /**
     * The preview starts before the view is attached. The SurfaceView is added to the container
     * first and then bound as the local canvas with uid 0.
     */
    fun setLocalView(context:Context,flContainer: FrameLayout) {
        engine?.startPreview()
        val localSurfaceView = RtcEngine.CreateRendererView(context)
        // Puts this SurfaceView's layer above the other surfaces in the window that are not
        // overlays.
        localSurfaceView.setZOrderMediaOverlay(true)
        flContainer.addView(localSurfaceView)
        engine?.setupLocalVideo(
            VideoCanvas(
                localSurfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN, 0
            )
        )
    }


    fun stopPreview(flContainer: FrameLayout?) {
        engine?.stopPreview()
        flContainer?.removeAllViews()
    }

    fun switchCamera() {
        engine?.switchCamera()
    }

    fun startChannelRelay(
        sourceChannelName: String,
        destChannelName: String,
        destUid: Int,
        srcToken: String?,
        destToken: String?
    ) {
        // Any running relay is stopped first, so the new configuration replaces it rather than
        // meeting one already active.
        engine?.stopChannelMediaRelay()

        val srcChannelInfo = ChannelMediaInfo(sourceChannelName, srcToken, 0)
        val channelMediaRelayConfiguration = ChannelMediaRelayConfiguration()
        channelMediaRelayConfiguration.setSrcChannelInfo(srcChannelInfo)
        val destChannelInfo = ChannelMediaInfo(destChannelName, destToken, destUid)
        // The destination entry is keyed by destChannelName and carries destUid and destToken.
        channelMediaRelayConfiguration.setDestChannelInfo(destChannelName, destChannelInfo)
        // The start result is only logged and not returned.
        Log.d("PK跨频道", "结果---${engine?.startChannelMediaRelay(channelMediaRelayConfiguration)}")

    }

    fun stopChannelRelay(
    ) {
        engine?.stopChannelMediaRelay()

    }

    /**
     * Creates a new SurfaceView on each call, binds it to uid and replaces the container's
     * contents. When the engine is null, result is null and the text "null" is logged.
     */
    fun setRemoteView(
        context: Context,
        uid: Int,
        mLocalContainer: FrameLayout
    ) {
        val surfaceView = RtcEngine.CreateRendererView(context)
        val result = engine?.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        mLocalContainer.removeAllViews()
        mLocalContainer.addView(surfaceView)
        LogUtil.d(result.toString())
    }

    fun enableVolumeIndication() {
        // Reports volumes every 2000 ms with a smoothing factor of 3 and voice activity detection
        // on. The reports reach RtcCallback.onAudioVolume.
        engine?.enableAudioVolumeIndication(2000, 3, true)
    }

    /**
     * isCamera and isMicrophone decide whether remote streams are received. isSpeak and isOnMic
     * decide local capture and sending.
     */
    fun setMuteState(isCamera: Boolean, isMicrophone: Boolean, isOnMic: Boolean, isSpeak: Boolean) {
        // The two remote flags are independent. For example, isCamera=true with isMicrophone=false
        // shows remote video but plays no remote audio.
        if (isCamera) {
            engine?.muteAllRemoteVideoStreams(false)
            // 接收所有远端用户的视频流
        } else {
            engine?.muteAllRemoteVideoStreams(true)
            // 不接收所有远端用户的视频流
        }
        if (isMicrophone) {
            engine?.muteAllRemoteAudioStreams(false)
            // 接收所有远端用户的音频流
        } else {
            // 不接收所有远端用户的音频流
            engine?.muteAllRemoteAudioStreams(true)
        }
        // Capture and sending are both switched, so with isSpeak=false the microphone is released
        // as well as muted.
        if (isSpeak) {
            //可以开麦
            engine?.enableLocalAudio(true)
            engine?.muteLocalAudioStream(false)

        } else {
            //不准开麦
            engine?.enableLocalAudio(false)
            engine?.muteLocalAudioStream(true)

        }
        // With isOnMic=false the camera capture is stopped and the local video stream is muted.
        if (isOnMic) {
            engine?.enableLocalVideo(true)
            engine?.muteLocalVideoStream(false)
            // 启用 camera 进行视频捕获，即可广播视频流。
        } else {
            engine?.enableLocalVideo(false)
            engine?.muteLocalVideoStream(true)
        }

        // Broadcaster (1) if the user sends audio or video, otherwise audience (0). For example,
        // isSpeak=false and isOnMic=true gives role 1.
        if (!isSpeak && !isOnMic) {
            setClientRole(0)
        } else {
            setClientRole(1)
        }

    }

    /**
     * Unbinds the remote view and clears the container before leaving. The engine stays alive, so
     * joinChannel can be called again.
     */
    fun leaveChannel(uid: Int, flContainer: FrameLayout?) {
        engine?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        flContainer?.removeAllViews()
        engine?.leaveChannel()

    }

    fun renewToken(token:String){
        engine?.renewToken(token)
    }

    /**
     * Stops the preview only when the last role set was broadcaster (1). The callback is cleared
     * before RtcEngine.destroy, so events during teardown are not forwarded. After this,
     * initEngine is needed again.
     */
    fun destroy() {
        if (clientRole==1){
            engine?.stopPreview()
        }
        engine?.disableVideo()
        engine?.leaveChannel()
        eventHandler = null
        RtcEngine.destroy()
        engine = null
    }

    /**
     * Null before initEngine and after destroy.
     */
    @JvmStatic
    fun getEventHandler() = eventHandler


}
