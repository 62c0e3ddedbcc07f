/*
 * Asks the Android media scanner to index each given file, sending one scan request per file with
 * the application context and no callback.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public final class MediaScanner {
    public static void scanFiles(Context context, File... files){
        for (File file : files){
            MediaScannerConnection.scanFile(context.getApplicationContext(),
                    new String[]{file.getAbsolutePath()}, null, null);
        }
    }
}
