/*
 * Supplies OkHttpClient instances for dependency injection by resolving a Context and passing it
 * to the module's provideOkHttpClient. Each get call reaches the module again, with no caching
 * here.
 */
package com.quavevex.hoangviet.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context provider is consulted on every call, not once at construction.
    return proxyProvideOkHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, Context context) {
    // A null from provideOkHttpClient becomes a NullPointerException with this message instead of
    // being handed to the injected code.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
