/*
 * Wraps another Runnable, setting the running thread's priority before delegating to it.
 */
package com.bumptech.glide.load.engine;

final class PriorityRunnable implements Runnable {
    final Runnable runnable;

    @Override
    public final void run() {
        // Nothing here restores the priority, so a reused thread keeps it afterwards.
        android.os.Process.setThreadPriority(10);
        this.runnable.run();
    }

    PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
