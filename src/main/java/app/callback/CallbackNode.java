package app.callback;

/**
 * One link of a CallbackQueue: starting it starts its callback; next is the node appended after it.
 */
public final class CallbackNode {
    private final ProgressCallback callback;

    CallbackNode next;

    public CallbackNode(ProgressCallback callback) {
        this.callback = callback;
    }

    public final void onStart() {
        callback.onStart();
    }
}
