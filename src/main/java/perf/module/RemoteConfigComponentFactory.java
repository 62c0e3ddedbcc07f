/*
 * Dagger factory for the Remote Config component provider: get() returns the Provider wrapper the
 * module holds, not a component, so resolving the component is left to whoever calls that
 * provider.
 */
package perf.module;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import dagger.internal.Factory;

/** Provides the Remote Config component from the PerformanceModule. */
public final class RemoteConfigComponentFactory implements Factory<Provider<RemoteConfigComponent>> {
    private final PerformanceModule module;

    public RemoteConfigComponentFactory(PerformanceModule module) {
        this.module = module;
    }

    @Override
    public Provider<RemoteConfigComponent> get() {
        return module.providesRemoteConfigComponent();
    }
}
