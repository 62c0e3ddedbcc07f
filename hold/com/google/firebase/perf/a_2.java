package com.google.firebase.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import d2.f_2;

import javax.inject.Provider;

import s3.d_2;

import x4.b_2;

/**
 * Builds a FirebasePerformance from seven injected providers; none of them is resolved until get()
 * is called.
 */
public final class a_2 implements Provider {
    private final Provider<d_2> a;
    private final Provider<b_2<com.google.firebase.remoteconfig.b_2>> b;
    private final Provider<y4.d_2> c;
    private final Provider<b_2<f_2>> d;
    private final Provider<RemoteConfigManager> e;
    private final Provider<com.google.firebase.perf.config.a_2> f;
    private final Provider<SessionManager> g;

    public a_2(Provider<d_2> a,
               Provider<b_2<com.google.firebase.remoteconfig.b_2>> b,
               Provider<y4.d_2> c,
               Provider<b_2<f_2>> d,
               Provider<RemoteConfigManager> e,
               Provider<com.google.firebase.perf.config.a_2> f,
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
