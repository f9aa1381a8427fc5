/*
 * Supplies the CalligraphyConfig from AppModule to Dagger: get() and the static proxy both call
 * the module's provider method, and create() is an alternative to the constructor.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

public final class AppModule_ProvideCalligraphyDefaultConfigFactory implements Factory<CalligraphyConfig> {
  private final AppModule module;

  public AppModule_ProvideCalligraphyDefaultConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CalligraphyConfig get() {
    return proxyProvideCalligraphyDefaultConfig(module);
  }

  public static AppModule_ProvideCalligraphyDefaultConfigFactory create(AppModule module) {
    return new AppModule_ProvideCalligraphyDefaultConfigFactory(module);
  }

  public static CalligraphyConfig proxyProvideCalligraphyDefaultConfig(AppModule instance) {
    // A null from provideCalligraphyDefaultConfig throws NullPointerException with this message
    // instead of being injected; nothing here caches, so every get() calls the module again.
    return Preconditions.checkNotNull(instance.provideCalligraphyDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
