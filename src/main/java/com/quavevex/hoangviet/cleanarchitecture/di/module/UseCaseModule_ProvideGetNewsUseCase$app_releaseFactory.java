/*
 * Provides GetNewsUseCase for Dagger by handing a NewsRepository to UseCaseModule's provider
 * method. Its only dependency is a NewsRepository provider, resolved each time get() runs and then
 * passed to the static proxy.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.module;

import com.quavevex.hoangviet.domain.repositories.NewsRepository;
import com.quavevex.hoangviet.domain.usecases.GetNewsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetNewsUseCase$app_releaseFactory implements Factory<GetNewsUseCase> {
  private final UseCaseModule module;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public UseCaseModule_ProvideGetNewsUseCase$app_releaseFactory(UseCaseModule module,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public GetNewsUseCase get() {
    // Resolves the repository when called and builds a new use case through the module on every
    // call; this factory remembers no instance.
    return proxyProvideGetNewsUseCase$app_release(module, newsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetNewsUseCase$app_releaseFactory create(UseCaseModule module,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new UseCaseModule_ProvideGetNewsUseCase$app_releaseFactory(module, newsRepositoryProvider);
  }

  public static GetNewsUseCase proxyProvideGetNewsUseCase$app_release(UseCaseModule instance,
      NewsRepository newsRepository) {
    // A null from the module is turned into a NullPointerException with this message, so consumers
    // of GetNewsUseCase can rely on a non-null value.
    return Preconditions.checkNotNull(instance.provideGetNewsUseCase$app_release(newsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
