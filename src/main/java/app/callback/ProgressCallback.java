/*
 * Callback contract for a task starting, a ready list of string results, and completion.
 */
package app.callback;

import java.util.List;

public interface ProgressCallback {
    void onFilesReady(List<String> res);

    void onComplete();

    void onStart();
}
