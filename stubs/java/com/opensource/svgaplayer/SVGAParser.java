// Stand-in for SVGAPlayer (a renderer, not served): "decodes" an animation by naming its source;
// nothing is downloaded or parsed, and each decode completes on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * Nothing is fetched or parsed, unlike SVGAPlayer: each decode posts to the main thread either
 * onError for a null or empty source, or an entity holding only the source name followed by an
 * empty file list.
 */
public class SVGAParser {
    private static final SVGAParser SHARED = new SVGAParser(null);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    public SVGAParser(Context context) {}

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {}

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        complete(url == null ? null : url.toString(), callback, playCallback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        complete(name, callback, playCallback);
    }

    private void complete(String source, ParseCompletion callback, PlayCallback playCallback) {
        mainHandler.post(() -> {
            if (source == null || source.isEmpty()) {
                callback.onError();
                return;
            }
            callback.onComplete(new SVGAVideoEntity(source));
            if (playCallback != null) {
                playCallback.onPlay(Collections.emptyList());
            }
        });
    }
}
