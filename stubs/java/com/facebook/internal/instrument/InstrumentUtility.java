// Stand-in for the Facebook SDK's instrument helpers: where crash and ANR reports are kept.
package com.facebook.internal.instrument;

import android.content.Context;
import com.facebook.FacebookSdk;
import java.io.File;

public final class InstrumentUtility {
    private InstrumentUtility() {}

    /** The report folder in the app's cache, made on first use; null before the SDK is initialised. */
    public static File getInstrumentReportDir() {
        Context context = FacebookSdk.getApplicationContext();
        if (context == null) return null;
        File dir = new File(context.getCacheDir(), "instrument");
        if (!dir.exists() && !dir.mkdirs()) return null;
        return dir;
    }
}
