// Stand-in for Firebase Performance (Firebase is not served): it holds what it is built from and
// records nothing.
package com.google.firebase.perf;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * Holds the seven objects it is built from and has no other methods, so nothing is traced or
 * recorded, unlike Firebase Performance, which records and uploads traces.
 */
public class FirebasePerformance {
    private final FirebaseApp firebaseApp;
    private final Provider<RemoteConfigComponent> remoteConfigComponent;
    private final FirebaseInstallationsApi installations;
    private final Provider<TransportFactory> transportFactory;
    private final RemoteConfigManager remoteConfigManager;
    private final ConfigResolver configResolver;
    private final SessionManager sessionManager;

    FirebasePerformance(FirebaseApp firebaseApp, Provider<RemoteConfigComponent> remoteConfigComponent,
                        FirebaseInstallationsApi installations, Provider<TransportFactory> transportFactory,
                        RemoteConfigManager remoteConfigManager, ConfigResolver configResolver,
                        SessionManager sessionManager) {
        this.firebaseApp = firebaseApp;
        this.remoteConfigComponent = remoteConfigComponent;
        this.installations = installations;
        this.transportFactory = transportFactory;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }
}
