/*
 * Chains callback nodes in the order they are appended, and starts the chain by calling onStart on
 * the first node.
 */
package app.callback;

public final class CallbackQueue {
    private CallbackNode head;

    private CallbackNode tail;

    public final void append(CallbackNode node) {
        if (head == null) {
            head = node;
        }
        if (tail != null) {
            tail.next = node;
        }
        tail = node;
    }

    /**
     * Needs at least one earlier append, because head starts as null.
     */
    public final void dispatch() {
        head.onStart();
    }

}
