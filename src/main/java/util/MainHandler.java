/*
 * Process-wide holder of one Handler. getInstance returns null until init runs, and init must run
 * on a thread with a Looper, because the no-argument Handler binds to the current thread's Looper.
 */
package util;

import android.os.Handler;

public final class MainHandler {
    private static MainHandler instance;
    private Handler handler;

    public MainHandler() {
        handler = new Handler();
    }

    public static MainHandler getInstance() {
        return instance;
    }

    public static void init() {
        instance = new MainHandler();
    }

    public final boolean postDelayed(Runnable runnable) {
        // Always delays by a fixed 100 ms.
        return handler.postDelayed(runnable, 100L);
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }
}
