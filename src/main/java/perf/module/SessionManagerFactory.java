/*
 * Dagger factory whose get() forwards to the module, which returns SessionManager.getInstance() on
 * each call rather than a stored value.
 */
package perf.module;

import com.google.firebase.perf.session.SessionManager;
import dagger.internal.Factory;

/** Provides the SessionManager from the PerformanceModule. */
public final class SessionManagerFactory implements Factory<SessionManager> {
    private final PerformanceModule module;

    public SessionManagerFactory(PerformanceModule module) {
        this.module = module;
    }

    @Override
    public SessionManager get() {
        return module.providesSessionManager();
    }
}
