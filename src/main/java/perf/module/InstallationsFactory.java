/*
 * Dagger factory that keeps only the module; its get() returns the Firebase Installations API the
 * module holds, looking it up anew on each call.
 */
package perf.module;

import com.google.firebase.installations.FirebaseInstallationsApi;
import dagger.internal.Factory;

/** Provides Firebase Installations from the PerformanceModule. */
public final class InstallationsFactory implements Factory<FirebaseInstallationsApi> {
    private final PerformanceModule module;

    public InstallationsFactory(PerformanceModule module) {
        this.module = module;
    }

    @Override
    public FirebaseInstallationsApi get() {
        return module.providesFirebaseInstallations();
    }
}
