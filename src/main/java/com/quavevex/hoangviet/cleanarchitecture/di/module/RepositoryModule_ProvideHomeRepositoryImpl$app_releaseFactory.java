/*
 * Builds a HomeRepository for Dagger from RepositoryModule and five injected dependencies: an
 * ApiService plus home-item, Facebook-live, YouTube-live and Google-token mappers. get() pulls one
 * instance from each provider and hands them to the static proxy, which calls the module's
 * provider method and rejects a null result. Holding providers instead of objects means each
 * dependency is resolved when get() runs, not when the factory is built.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.module;

import com.quavevex.hoangviet.data.apiservice.ApiService;
import com.quavevex.hoangviet.data.mappers.FacebookLiveMapper;
import com.quavevex.hoangviet.data.mappers.GoogleTokenMapper;
import com.quavevex.hoangviet.data.mappers.HomeItemMapper;
import com.quavevex.hoangviet.data.mappers.YoutubeLiveMapper;
import com.quavevex.hoangviet.domain.repositories.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeRepositoryImpl$app_releaseFactory implements Factory<HomeRepository> {
  /**
   * Module whose provideHomeRepositoryImpl$app_release method does the actual construction; it is
   * fixed at construction and reused for every get().
   */
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HomeItemMapper> homeItemMapperProvider;

  private final Provider<FacebookLiveMapper> facebookLiveMapperProvider;

  private final Provider<YoutubeLiveMapper> youtubeLiveMapperProvider;

  private final Provider<GoogleTokenMapper> googleTokenMapperProvider;

  public RepositoryModule_ProvideHomeRepositoryImpl$app_releaseFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<HomeItemMapper> homeItemMapperProvider,
      Provider<FacebookLiveMapper> facebookLiveMapperProvider,
      Provider<YoutubeLiveMapper> youtubeLiveMapperProvider,
      Provider<GoogleTokenMapper> googleTokenMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.homeItemMapperProvider = homeItemMapperProvider;
    this.facebookLiveMapperProvider = facebookLiveMapperProvider;
    this.youtubeLiveMapperProvider = youtubeLiveMapperProvider;
    this.googleTokenMapperProvider = googleTokenMapperProvider;
  }

  @Override
  public HomeRepository get() {
    // Java evaluates arguments left to right, so apiServiceProvider is queried first and
    // googleTokenMapperProvider last; if one provider throws, the later ones are never called.
    // Nothing is cached here, so two get() calls make two module calls.
    return proxyProvideHomeRepositoryImpl$app_release(module, apiServiceProvider.get(), homeItemMapperProvider.get(), facebookLiveMapperProvider.get(), youtubeLiveMapperProvider.get(), googleTokenMapperProvider.get());
  }

  /**
   * Static alternative to the constructor taking the same six arguments in the same order; the
   * mapper providers have distinct types, so passing them in the wrong slots fails to compile.
   */
  public static RepositoryModule_ProvideHomeRepositoryImpl$app_releaseFactory create(
      RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<HomeItemMapper> homeItemMapperProvider,
      Provider<FacebookLiveMapper> facebookLiveMapperProvider,
      Provider<YoutubeLiveMapper> youtubeLiveMapperProvider,
      Provider<GoogleTokenMapper> googleTokenMapperProvider) {
    return new RepositoryModule_ProvideHomeRepositoryImpl$app_releaseFactory(module, apiServiceProvider, homeItemMapperProvider, facebookLiveMapperProvider, youtubeLiveMapperProvider, googleTokenMapperProvider);
  }

  public static HomeRepository proxyProvideHomeRepositoryImpl$app_release(RepositoryModule instance,
      ApiService apiService, HomeItemMapper homeItemMapper,
      FacebookLiveMapper facebookLiveMapper, YoutubeLiveMapper youtubeLiveMapper,
      GoogleTokenMapper googleTokenMapper) {
    // Also callable directly with ready objects, bypassing the providers; a null repository from
    // the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHomeRepositoryImpl$app_release(apiService, homeItemMapper, facebookLiveMapper, youtubeLiveMapper, googleTokenMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
