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
public final class a_2 implements Provider {
    private final Provider<FirebaseApp> a;
    private final Provider<com.google.firebase.inject.Provider<com.google.firebase.remoteconfig.RemoteConfigComponent>> b;
    private final Provider<FirebaseInstallationsApi> c;
    private final Provider<com.google.firebase.inject.Provider<TransportFactory>> d;
    private final Provider<RemoteConfigManager> e;
    private final Provider<ConfigResolver> f;
    private final Provider<SessionManager> g;

    public a_2(Provider<FirebaseApp> a,
               Provider<com.google.firebase.inject.Provider<com.google.firebase.remoteconfig.RemoteConfigComponent>> b,
               Provider<FirebaseInstallationsApi> c,
               Provider<com.google.firebase.inject.Provider<TransportFactory>> d,
               Provider<RemoteConfigManager> e,
               Provider<ConfigResolver> f,
               Provider<SessionManager> g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public final Object get() {
        // Every call resolves all seven providers and constructs a new instance. Arguments follow
        // the constructor's parameter order, so reordering the fields changes which value lands in
        // which parameter.
        return new FirebasePerformance(this.a.get(), this.b.get(), this.c.get(), this.d.get(), this.e.get(), this.f.get(), this.g.get());
    }
}
