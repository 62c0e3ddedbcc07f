/*
 * Defines a small video playback contract: lifecycle calls, frame size queries, an output Surface,
 * and one single-method listener interface per playback event. The status and detail codes of
 * error and info callbacks are plain integers whose meaning is left to the implementation.
 */
package mediaplayer;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

public interface VideoPlayer {

    interface CompletionListener {
        void onCompletion();
    }

    interface ErrorListener {
        void onError(int status, int detail);
    }

    interface InfoListener {
        void onInfo(int status, int detail);
    }

    interface PreparedListener {
        /**
         * Receives the player that finished preparing, so one listener can serve several players.
         */
        void onPrepared(VideoPlayer player);
    }

    interface VideoSizeListener {
        void onVideoSizeChanged();
    }

    void pause();

    void prepareAsync();

    void release();

    void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void start();

    void stop();

    int getVideoHeight();

    int getVideoWidth();

    boolean isPlaying();

    void setOnCompletionListener(CompletionListener listener);

    void setOnErrorListener(ErrorListener listener);

    void setOnInfoListener(InfoListener listener);

    void setOnPreparedListener(PreparedListener listener);

    void setOnVideoSizeChangedListener(VideoSizeListener listener);

    void setSurface(Surface surface);
}
