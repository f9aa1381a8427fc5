/*
 * Turns NetworkModule.provideApiService into a Dagger provider. The constructor and create() only
 * store the module and the Retrofit provider, so no Retrofit is built until get() runs. get() then
 * pulls a Retrofit and passes it through the static proxy, which Dagger code can also call
 * directly with a Retrofit it already holds.
 */
package com.quavevex.hoangviet.data.di;

import com.quavevex.hoangviet.data.apiservice.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls NetworkModule for an ApiService on every get(). Nothing is cached here; the component wraps it
 * in DoubleCheck for its singleton scope.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Each call asks retrofitProvider again, so whether every ApiService shares one Retrofit
    // depends on that provider alone.
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvideApiService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module stops here with a NullPointerException carrying this message, rather
    // than reaching an injected field.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
