/*
 * Adapts android.media.MediaPlayer to the VideoPlayer interface by forwarding every playback call
 * to one MediaPlayer created in the constructor. It also turns MediaPlayer callbacks into the
 * interface's own listener types. Callers follow MediaPlayer's usual state order: set a data
 * source and a surface, call prepareAsync, call start once the prepared listener fires, then
 * release when done. Error callbacks are reported back as handled, while info callbacks are not.
 */
package mediaplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

public final class MediaPlayerWrapper implements VideoPlayer {

    /**
     * Single underlying player; once release() has been called it cannot be used again, and this
     * wrapper never creates a replacement.
     */
    private android.media.MediaPlayer player;

    public MediaPlayerWrapper() {
        player = new MediaPlayer();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // Any failure from MediaPlayer.setDataSource reaches the caller unchanged as one of the
        // declared exceptions.
        player.setDataSource(context, uri);
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void setOnCompletionListener(final VideoPlayer.CompletionListener listener) {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                listener.onCompletion();
            }
        });
    }

    @Override
    public void setOnErrorListener(final VideoPlayer.ErrorListener listener) {
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mediaPlayer, int status, int detail) {
                listener.onError(status, detail);
                // Returning true tells MediaPlayer the error was handled, so it does not also
                // invoke the completion listener.
                return true;
            }
        });
    }

    @Override
    public void setOnInfoListener(final VideoPlayer.InfoListener listener) {
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public final boolean onInfo(MediaPlayer mediaPlayer, int status, int detail) {
                listener.onInfo(status, detail);
                // Returning false marks the info event as not handled; the listener is still
                // called for each event.
                return false;
            }
        });
    }

    @Override
    public void setOnPreparedListener(final VideoPlayer.PreparedListener listener) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                // Passes this wrapper rather than the raw MediaPlayer, so listeners only ever see
                // the VideoPlayer interface.
                listener.onPrepared(MediaPlayerWrapper.this);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final VideoPlayer.VideoSizeListener listener) {
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                // The new width and height are dropped; listeners read them back through
                // getVideoWidth and getVideoHeight.
                listener.onVideoSizeChanged();
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }
}
