/*
 * Supplies SharePreference instances for dependency injection by passing the Context from the
 * provider to the module's provideSharePreferences. Nothing is cached here, so every get call asks
 * the module again.
 */
package com.quavevex.hoangviet.data.di;

import android.content.Context;

import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSharePreferencesFactory implements Factory<SharePreference> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSharePreferencesFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharePreference get() {
    // The Context is fetched from the provider on each call rather than held.
    return proxyProvideSharePreferences(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideSharePreferencesFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSharePreferencesFactory(module, contextProvider);
  }

  public static SharePreference proxyProvideSharePreferences(DatabaseModule instance,
      Context context) {
    // The module method must not return null; if it does, Preconditions.checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSharePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
