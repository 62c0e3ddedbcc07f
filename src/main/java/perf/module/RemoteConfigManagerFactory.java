/*
 * Dagger factory whose get() asks the module anew each time; the module in turn returns
 * RemoteConfigManager.getInstance(), so no instance is built here.
 */
package perf.module;

import com.google.firebase.perf.config.RemoteConfigManager;
import dagger.internal.Factory;

/** Provides the RemoteConfigManager from the PerformanceModule. */
public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
    private final PerformanceModule module;

    public RemoteConfigManagerFactory(PerformanceModule module) {
        this.module = module;
    }

    @Override
    public RemoteConfigManager get() {
        return module.providesRemoteConfigManager();
    }
}
