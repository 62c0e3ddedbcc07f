/*
 * A dependency-injection factory that holds seven javax.inject providers. On each get() it takes
 * one value from every provider and passes them to the FirebasePerformance constructor. Two of
 * those values are Firebase's own lazy providers, for RemoteConfigComponent and TransportFactory,
 * so those objects reach FirebasePerformance still unbuilt. The raw Provider type means callers
 * receive an Object and must cast it.
 */
package com.google.firebase.perf;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

/**
 * Builds a FirebasePerformance from seven injected providers; none of them is resolved until get()
 * is called.
 */
public final class FirebasePerformanceFactory implements Provider {
    /**
     * All seven fields are final and set only in the constructor. get() reads them without locking
     * and keeps nothing between calls.
     */
    private final Provider<FirebaseApp> firebaseAppProvider;
    private final Provider<com.google.firebase.inject.Provider<com.google.firebase.remoteconfig.RemoteConfigComponent>> remoteConfigComponentProvider;
    private final Provider<FirebaseInstallationsApi> installationsProvider;
    private final Provider<com.google.firebase.inject.Provider<TransportFactory>> transportProvider;
    private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    private final Provider<ConfigResolver> configResolverProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * No argument is checked here; a null provider shows up as a NullPointerException only at the
     * first get().
     */
    public FirebasePerformanceFactory(Provider<FirebaseApp> firebaseAppProvider,
               Provider<com.google.firebase.inject.Provider<com.google.firebase.remoteconfig.RemoteConfigComponent>> remoteConfigComponentProvider,
               Provider<FirebaseInstallationsApi> installationsProvider,
               Provider<com.google.firebase.inject.Provider<TransportFactory>> transportProvider,
               Provider<RemoteConfigManager> remoteConfigManagerProvider,
               Provider<ConfigResolver> configResolverProvider,
               Provider<SessionManager> sessionManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.remoteConfigComponentProvider = remoteConfigComponentProvider;
        this.installationsProvider = installationsProvider;
        this.transportProvider = transportProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Every call resolves all seven providers and constructs a new instance. Arguments follow
        // the constructor's parameter order, so reordering the fields changes which value lands in
        // which parameter.
        return new FirebasePerformance(this.firebaseAppProvider.get(), this.remoteConfigComponentProvider.get(), this.installationsProvider.get(), this.transportProvider.get(), this.remoteConfigManagerProvider.get(), this.configResolverProvider.get(), this.sessionManagerProvider.get());
    }
}
