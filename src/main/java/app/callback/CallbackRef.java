/*
 * Keeps one ProgressCallback, and its constructor is visible only within this package.
 */
package app.callback;

public final class CallbackRef {
    private ProgressCallback callback;

    CallbackRef(ProgressCallback callback) {
        this.callback = callback;
    }
}
