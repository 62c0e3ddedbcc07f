/*
 * Singleton-scoped Dagger component declaring PerformanceModule as its only module.
 */
package perf;

import dagger.Component;

import perf.module.PerformanceModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {PerformanceModule.class})
public interface PerformanceComponent {

}
