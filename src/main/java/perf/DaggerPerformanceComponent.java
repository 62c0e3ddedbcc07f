/*
 * Wires a PerformanceModule into a FirebasePerformance instance, Dagger style. Builder.module must
 * be called before build, and build throws IllegalStateException otherwise. The constructor wraps
 * the module in one factory per dependency and passes all seven to FirebasePerformanceFactory.
 * Because that factory is wrapped in DoubleCheck, getFirebasePerformance creates the instance on
 * its first call and returns the same object afterwards.
 */
package perf;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.FirebasePerformanceFactory;

import perf.module.ConfigResolverFactory;
import perf.module.FirebaseAppFactory;
import perf.module.InstallationsFactory;
import perf.module.PerformanceModule;
import perf.module.RemoteConfigComponentFactory;
import perf.module.RemoteConfigManagerFactory;
import perf.module.SessionManagerFactory;
import perf.module.TransportProviderFactory;

import javax.inject.Provider;

public final class DaggerPerformanceComponent implements PerformanceComponent {
    private FirebaseAppFactory firebaseAppProvider;
    private RemoteConfigComponentFactory remoteConfigComponentProvider;
    private InstallationsFactory installationsProvider;
    private TransportProviderFactory transportProvider;
    private RemoteConfigManagerFactory remoteConfigManagerProvider;
    private ConfigResolverFactory configResolverProvider;
    private SessionManagerFactory sessionManagerProvider;
    private Provider<FirebasePerformance> firebasePerformanceProvider;

    /**
     * Package-private, so instances come from the Builder. Only the factories are built here;
     * nothing is resolved until a get call.
     */
    DaggerPerformanceComponent(final PerformanceModule appPerformanceModule) {
        firebaseAppProvider = new FirebaseAppFactory(appPerformanceModule);
        remoteConfigComponentProvider = new RemoteConfigComponentFactory(appPerformanceModule);
        installationsProvider = new InstallationsFactory(appPerformanceModule);
        transportProvider = new TransportProviderFactory(appPerformanceModule);
        remoteConfigManagerProvider = new RemoteConfigManagerFactory(appPerformanceModule);
        configResolverProvider = new ConfigResolverFactory(appPerformanceModule);
        sessionManagerProvider = new SessionManagerFactory(appPerformanceModule);
        // DoubleCheck.provider memoizes the result with thread-safe double-checked locking, giving
        // one FirebasePerformance per component as the @Singleton scope needs. The argument order
        // must match the factory's constructor.
        firebasePerformanceProvider = dagger.internal.DoubleCheck.provider(new FirebasePerformanceFactory(
                firebaseAppProvider, remoteConfigComponentProvider, installationsProvider, transportProvider,
                remoteConfigManagerProvider, configResolverProvider, sessionManagerProvider
        ));
    }

    public static Builder builder() {
        return new Builder();
    }

    public final FirebasePerformance getFirebasePerformance() {
        return firebasePerformanceProvider.get();
    }

    public static final class Builder {
        private PerformanceModule performanceModule;

        public final PerformanceComponent build() {
            PerformanceModule module = performanceModule;
            if (module != null) {
                return new DaggerPerformanceComponent(module);
            }
            throw new IllegalStateException(PerformanceModule.class.getCanonicalName() + " must be set");
        }

        Builder() {
        }

        /**
         * Passing null is accepted here but makes build throw.
         */
        public final Builder module(PerformanceModule appPerformanceModule) {
            performanceModule = appPerformanceModule;
            return this;
        }
    }
}
