/*
 * Holds one ProgressCallback reference, and only code in the same package can construct it.
 */
package app.callback;

public final class CallbackHolder {
    private ProgressCallback callback;

    CallbackHolder(ProgressCallback callback) {
        this.callback = callback;
    }
}
