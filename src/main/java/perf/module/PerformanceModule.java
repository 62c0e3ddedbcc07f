/*
 * Dagger module that feeds the performance graph from two sources: four values passed into its
 * constructor, which the provider methods return unchanged, and three performance singletons
 * fetched through their getInstance accessors each time they are asked for. Factories such as
 * ConfigResolverFactory each hold the module and call one of these methods from get().
 */
package perf.module;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import dagger.Module;
import dagger.Provides;

/**
 * What FirebasePerformance is built from: the app's components given here, and the performance
 * singletons.
 */
@Module
public class PerformanceModule {
    private final FirebaseApp firebaseApp;
    private final FirebaseInstallationsApi firebaseInstallations;
    /**
     * Kept as a Provider rather than a resolved component, so the Remote Config component is
     * obtained by whoever calls get() on it, not when the module is built.
     */
    private final Provider<RemoteConfigComponent> remoteConfigComponentProvider;
    private final Provider<TransportFactory> transportFactoryProvider;

    public PerformanceModule(FirebaseApp firebaseApp, FirebaseInstallationsApi firebaseInstallations,
                             Provider<RemoteConfigComponent> remoteConfigComponentProvider,
                             Provider<TransportFactory> transportFactoryProvider) {
        this.firebaseApp = firebaseApp;
        this.firebaseInstallations = firebaseInstallations;
        this.remoteConfigComponentProvider = remoteConfigComponentProvider;
        this.transportFactoryProvider = transportFactoryProvider;
    }

    @Provides
    FirebaseApp providesFirebaseApp() {
        return firebaseApp;
    }

    @Provides
    FirebaseInstallationsApi providesFirebaseInstallations() {
        return firebaseInstallations;
    }

    @Provides
    Provider<RemoteConfigComponent> providesRemoteConfigComponent() {
        return remoteConfigComponentProvider;
    }

    @Provides
    Provider<TransportFactory> providesTransportFactoryProvider() {
        return transportFactoryProvider;
    }

    /**
     * None of the last three values is stored in the module: each call returns the library's
     * shared getInstance() object, so every injection site sees the same manager or resolver.
     */
    @Provides
    RemoteConfigManager providesRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    @Provides
    ConfigResolver providesConfigResolver() {
        return ConfigResolver.getInstance();
    }

    @Provides
    SessionManager providesSessionManager() {
        return SessionManager.getInstance();
    }
}
