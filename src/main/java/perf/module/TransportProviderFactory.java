/*
 * Dagger factory whose get() returns the Provider of TransportFactory the module was constructed
 * with, still wrapped, so the TransportFactory itself is resolved later by whoever calls that
 * provider.
 */
package perf.module;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;
import dagger.internal.Factory;

/** Provides the data transport factory from the PerformanceModule. */
public final class TransportProviderFactory implements Factory<Provider<TransportFactory>> {
    private final PerformanceModule module;

    public TransportProviderFactory(PerformanceModule module) {
        this.module = module;
    }

    @Override
    public Provider<TransportFactory> get() {
        return module.providesTransportFactoryProvider();
    }
}
