package util;

import com.pelnonor.baseswago.util.AppContext;

import java.io.File;

/**
 * Where the app keeps its own files: pictures go to a folder in the app's files directory, made
 * when this class loads.
 */
public final class StorageConfig {
    public static final String pictureDir;

    static {
        File dir = new File(AppContext.getContext().getFilesDir(), "picture");
        dir.mkdirs();
        pictureDir = dir.getAbsolutePath();
    }

    private StorageConfig() {
    }
}
