/*
 * Provides one process-wide thread pool, built lazily through a nested holder class the first time
 * get() is called, so every call to get() returns the same executor.
 */
package com.pelnonor.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {
    private ThreadPoolExecutor executor = null;
    private static int corePoolSize = Runtime.getRuntime().availableProcessors();
    private static int keepAliveTime = 1;
    private static TimeUnit keepAliveUnit;
    public static final int defaultState = 0;

    static {
        keepAliveUnit = TimeUnit.SECONDS;
    }

    BackgroundExecutor() {
        // The pool starts with one core thread per available processor and allows twice that as a
        // maximum. Idle threads above the core count end after one second. Because the
        // LinkedBlockingQueue is unbounded, tasks queue instead of adding threads, so the pool
        // does not grow past its core size; with 4 processors it stays at 4 threads, not 8.
        executor = new ThreadPoolExecutor(
                corePoolSize,
                (corePoolSize * 2),
                keepAliveTime,
                keepAliveUnit,
                new LinkedBlockingQueue<Runnable>()
        );
    }

    public static ExecutorService get() {
        return InstanceHolder.instance.getExecutor();
    }

    public final ExecutorService getExecutor() {
        return this.executor;
    }

    // Holds the shared instance, created on first access.
    static final class InstanceHolder {
        static final BackgroundExecutor instance;

        static {
            instance = new BackgroundExecutor();
        }
    }
}
