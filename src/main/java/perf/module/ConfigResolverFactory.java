/*
 * Dagger factory whose get() returns whatever the module's providesConfigResolver gives, asking
 * the module again on every call; nothing is cached here.
 */
package perf.module;

import com.google.firebase.perf.config.ConfigResolver;
import dagger.internal.Factory;

/** Provides the ConfigResolver from the PerformanceModule. */
public final class ConfigResolverFactory implements Factory<ConfigResolver> {
    private final PerformanceModule module;

    public ConfigResolverFactory(PerformanceModule module) {
        this.module = module;
    }

    @Override
    public ConfigResolver get() {
        return module.providesConfigResolver();
    }
}
