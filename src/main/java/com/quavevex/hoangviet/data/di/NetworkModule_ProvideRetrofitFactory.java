/*
 * Turns NetworkModule.provideRetrofit into a Dagger provider. get() first pulls an OkHttpClient
 * from the stored provider, then has the module build the Retrofit. Because provideRetrofit reads
 * NetworkModule.baseUrl at that moment, a base URL changed after a get() does not reach a Retrofit
 * already built.
 */
package com.quavevex.hoangviet.data.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Calls NetworkModule for a Retrofit on every get(). Nothing is cached here; the component wraps it
 * in DoubleCheck for its singleton scope.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the module runs, so a failure in building the OkHttpClient
    // surfaces here before any Retrofit exists.
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module throws a NullPointerException with this message, rather than
    // reaching an injected field.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
