// Stand-in for Agora RTC SDK io.agora.rtc.RtcEngine: accepts the calls, hands back plain views and reports a joined channel.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.models.ClientRoleOptions;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String channel;
    /** The device's state: the local microphone stream muted, the front camera in use. */
    public boolean localAudioMuted;
    public boolean frontCamera = true;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.channel = null;
            instance.main.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Like most calls in this stub, this ignores its arguments and returns 0, whereas the real
     * engine applies the setting.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, final int uid) {
        channel = channelName;
        final String joined = channelName;
        // Nothing connects here: the join is reported on the main thread with elapsed 0 and the
        // uid as passed. The real SDK reports from its own thread and picks a uid when it is given
        // 0.
        main.post(() -> {
            if (joined.equals(channel)) {
                handler.onJoinChannelSuccess(joined, uid, 0);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        main.removeCallbacks(volumeReport);
        volumeInterval = interval;
        this.reportVad = reportVad;
        if (interval > 0) main.postDelayed(volumeReport, interval);
        return 0;
    }

    private int volumeInterval;
    private boolean reportVad;
    /** Every interval while in a channel: the speakers heard, the local user (uid 0) whenever their microphone stream is sent. */
    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (channel != null) {
                boolean speaking = !localAudioMuted;
                IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
                // The volume is a fixed 120 and remote speakers never appear, whereas the real SDK
                // measures each stream.
                local.volume = 120;
                local.vad = reportVad ? 1 : 0;
                handler.onAudioVolumeIndication(speaking ? new IRtcEngineEventHandler.AudioVolumeInfo[] {local}
                        : new IRtcEngineEventHandler.AudioVolumeInfo[0], speaking ? local.volume : 0);
            }
            main.postDelayed(this, volumeInterval);
        }
    };

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        return channel == null ? -1 : 0;
    }

    public int stopChannelMediaRelay() {
        return 0;
    }
}
