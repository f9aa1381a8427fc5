/*
 * Produces a NewsRepository for Dagger by passing an ApiService and a ListNewsMapper to
 * RepositoryModule's provider method. get() resolves both providers when called and delegates to
 * the static proxy, which enforces a non-null result.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.module;

import com.quavevex.hoangviet.data.apiservice.ApiService;
import com.quavevex.hoangviet.data.mappers.ListNewsMapper;
import com.quavevex.hoangviet.domain.repositories.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNewsRepository$app_releaseFactory implements Factory<NewsRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ListNewsMapper> listNewsMapperProvider;

  public RepositoryModule_ProvideNewsRepository$app_releaseFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ListNewsMapper> listNewsMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.listNewsMapperProvider = listNewsMapperProvider;
  }

  @Override
  public NewsRepository get() {
    // ApiService is fetched before ListNewsMapper; each get() resolves both afresh and invokes the
    // module again, so whether instances are shared depends on how those providers are scoped.
    return proxyProvideNewsRepository$app_release(module, apiServiceProvider.get(), listNewsMapperProvider.get());
  }

  public static RepositoryModule_ProvideNewsRepository$app_releaseFactory create(
      RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ListNewsMapper> listNewsMapperProvider) {
    return new RepositoryModule_ProvideNewsRepository$app_releaseFactory(module, apiServiceProvider, listNewsMapperProvider);
  }

  public static NewsRepository proxyProvideNewsRepository$app_release(RepositoryModule instance,
      ApiService apiService, ListNewsMapper listNewsMapper) {
    // Throws NullPointerException with this message if the module returns null, so injection sites
    // never receive a null repository.
    return Preconditions.checkNotNull(instance.provideNewsRepository$app_release(apiService, listNewsMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
