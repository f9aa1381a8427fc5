/*
 * Supplies HomeRepositoryImpl instances to Dagger from five providers: one API service and four
 * mappers. Each call to get pulls one value from every provider and passes them straight into a
 * new repository. The factory keeps no cache, so every call yields a fresh repository unless a
 * provider itself reuses its values. The static create method wraps a set of providers in a
 * factory, while newHomeRepositoryImpl builds from dependencies the caller already holds.
 */
package com.quavevex.hoangviet.data.repositories;

import com.quavevex.hoangviet.data.apiservice.ApiService;
import com.quavevex.hoangviet.data.mappers.FacebookLiveMapper;
import com.quavevex.hoangviet.data.mappers.GoogleTokenMapper;
import com.quavevex.hoangviet.data.mappers.HomeItemMapper;
import com.quavevex.hoangviet.data.mappers.YoutubeLiveMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  /**
   * Providers are stored instead of values, so dependencies are resolved at each get call, not
   * when the factory is constructed.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HomeItemMapper> homeItemMapperProvider;

  private final Provider<FacebookLiveMapper> facebookLiveMapperProvider;

  private final Provider<YoutubeLiveMapper> youtubeLiveMapperProvider;

  private final Provider<GoogleTokenMapper> googleTokenMapperProvider;

  public HomeRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<HomeItemMapper> homeItemMapperProvider,
      Provider<FacebookLiveMapper> facebookLiveMapperProvider,
      Provider<YoutubeLiveMapper> youtubeLiveMapperProvider,
      Provider<GoogleTokenMapper> googleTokenMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.homeItemMapperProvider = homeItemMapperProvider;
    this.facebookLiveMapperProvider = facebookLiveMapperProvider;
    this.youtubeLiveMapperProvider = youtubeLiveMapperProvider;
    this.googleTokenMapperProvider = googleTokenMapperProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // The five provider types are all distinct, so any mismatch with the HomeRepositoryImpl
    // constructor's parameter order fails to compile instead of silently swapping dependencies.
    return new HomeRepositoryImpl(apiServiceProvider.get(), homeItemMapperProvider.get(), facebookLiveMapperProvider.get(), youtubeLiveMapperProvider.get(), googleTokenMapperProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<HomeItemMapper> homeItemMapperProvider,
      Provider<FacebookLiveMapper> facebookLiveMapperProvider,
      Provider<YoutubeLiveMapper> youtubeLiveMapperProvider,
      Provider<GoogleTokenMapper> googleTokenMapperProvider) {
    return new HomeRepositoryImpl_Factory(apiServiceProvider, homeItemMapperProvider, facebookLiveMapperProvider, youtubeLiveMapperProvider, googleTokenMapperProvider);
  }

  /**
   * Builds the repository from already-resolved values, with no provider lookup, for callers
   * outside the provider graph.
   */
  public static HomeRepositoryImpl newHomeRepositoryImpl(ApiService apiService,
      HomeItemMapper homeItemMapper, FacebookLiveMapper facebookLiveMapper,
      YoutubeLiveMapper youtubeLiveMapper, GoogleTokenMapper googleTokenMapper) {
    return new HomeRepositoryImpl(apiService, homeItemMapper, facebookLiveMapper, youtubeLiveMapper, googleTokenMapper);
  }
}
