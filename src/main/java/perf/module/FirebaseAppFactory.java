/*
 * Dagger factory whose get() returns the FirebaseApp the module was constructed with, reading it
 * through the module on every call.
 */
package perf.module;

import com.google.firebase.FirebaseApp;
import dagger.internal.Factory;

/** Provides the FirebaseApp from the PerformanceModule. */
public final class FirebaseAppFactory implements Factory<FirebaseApp> {
    private final PerformanceModule module;

    public FirebaseAppFactory(PerformanceModule module) {
        this.module = module;
    }

    @Override
    public FirebaseApp get() {
        return module.providesFirebaseApp();
    }
}
