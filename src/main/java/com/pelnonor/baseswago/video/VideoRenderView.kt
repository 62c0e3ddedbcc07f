/*
 * A FrameLayout that owns a player and, after setRenderType, a centered SurfaceView whose surface
 * is lent to the player while it exists. The expected order is setVideoPath, then initSuccess,
 * then start. start moves through three states (idle, preparing, prepared), and release returns to
 * idle. Player callbacks become buffer and play listener events, and video size changes resize the
 * surface.
 */
package com.pelnonor.baseswago.video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import mediaplayer.MediaPlayerWrapper
import mediaplayer.VideoPlayer
import java.io.File

/**
 * Plays a local video file on a surface. start() before the player is prepared begins buffering;
 * the buffer listener hears BUFFERING_END once it is ready, and start() then plays.
 */
class VideoRenderView(context: Context) : FrameLayout(context) {
    enum class RenderType { SURFACE }

    private val player: VideoPlayer = MediaPlayerWrapper()
    private var path: String? = null
    private var orientation = VideoOrientation.ADAPTIVE
    private var surfaceView: SurfaceView? = null
    /**
     * preparing and prepared are never both true. start sets preparing, the prepared callback
     * swaps it for prepared, and release clears both.
     */
    private var preparing = false
    private var prepared = false
    private var bufferListener: ((VideoBufferChangedAction) -> Unit)? = null
    private var playListener: ((VideoPlayerAction) -> Unit)? = null

    fun setVideoPath(path: String?) {
        this.path = path
    }

    /** Opens the file as the player's source; false when there is no file or it cannot be opened. */
    fun initSuccess(): Boolean {
        val file = path?.let { File(it) }
        // A null path, a missing file or a directory each give false without touching the player.
        if (file == null || !file.isFile) return false
        return try {
            player.setDataSource(context, Uri.fromFile(file))
            player.setOnPreparedListener {
                preparing = false
                prepared = true
                bufferListener?.invoke(VideoBufferChangedAction.BUFFERING_END)
            }
            player.setOnInfoListener { status, _ ->
                if (status == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    playListener?.invoke(VideoPlayerAction.PLAYER_PLAYING)
                }
            }
            player.setOnVideoSizeChangedListener { fitSurface() }
            player.setOnCompletionListener { playListener?.invoke(VideoPlayerAction.PLAYER_COMPLETED) }
            player.setOnErrorListener { _, _ -> playListener?.invoke(VideoPlayerAction.PLAYER_ERROR) }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun setVideoOrientation(orientation: VideoOrientation) {
        this.orientation = orientation
    }

    fun setRenderType(type: RenderType) {
        // Only the first call adds a surface. type is not read, since SURFACE is the only kind.
        if (surfaceView != null) return
        val view = SurfaceView(context)
        view.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The player holds a surface only while one exists. After surfaceDestroyed it has
                // none until a new surface is created.
                player.setSurface(holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player.setSurface(null)
            }
        })
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        surfaceView = view
    }

    fun setVideoBufferListener(listener: (VideoBufferChangedAction) -> Unit) {
        bufferListener = listener
    }

    fun setVideoPlayListener(listener: (VideoPlayerAction) -> Unit) {
        playListener = listener
    }

    fun start() {
        if (prepared) {
            // Calling start while already playing sends no second PLAYER_PLAYING.
            if (!player.isPlaying) {
                player.start()
                playListener?.invoke(VideoPlayerAction.PLAYER_PLAYING)
            }
        } else if (!preparing) {
            preparing = true
            bufferListener?.invoke(VideoBufferChangedAction.BUFFERING_START)
            player.prepareAsync()
        }
    }

    fun release() {
        prepared = false
        preparing = false
        player.release()
    }

    // ADAPTIVE: the whole frame fits inside this view, keeping the video's aspect ratio.
    private fun fitSurface() {
        val view = surfaceView ?: return
        val vw = player.videoWidth
        val vh = player.videoHeight
        // Resizes only in ADAPTIVE mode with known video and view sizes; otherwise the surface
        // keeps its current size.
        if (orientation != VideoOrientation.ADAPTIVE || vw <= 0 || vh <= 0 || width <= 0 || height <= 0) return
        // Example: a 1080x1920 view with 1920x1080 video gives scales of 0.5625 and 1.78. The
        // smaller one, 0.5625, yields a centered 1080x607 surface.
        val scale = minOf(width.toFloat() / vw, height.toFloat() / vh)
        view.layoutParams = LayoutParams((vw * scale).toInt(), (vh * scale).toInt(), Gravity.CENTER)
    }
}
