/*
 * Result contract: either an error with a module name, code and description, or success with a
 * data object.
 */
package app.conversation;

public interface ActionCallback {
    void onError(String module, int code, String desc);

    void onSuccess(Object data);
}
