/*
 * Supplies GetNewsUseCaseImpl instances to Dagger, each wrapping a NewsRepository taken from a
 * single provider. get queries the provider on every call, so each use case receives whatever
 * repository instance the provider returns. newGetNewsUseCaseImpl does the same with a repository
 * the caller has already resolved.
 */
package com.quavevex.hoangviet.domain.usecases.impl;

import com.quavevex.hoangviet.domain.repositories.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewsUseCaseImpl_Factory implements Factory<GetNewsUseCaseImpl> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public GetNewsUseCaseImpl_Factory(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public GetNewsUseCaseImpl get() {
    return new GetNewsUseCaseImpl(newsRepositoryProvider.get());
  }

  public static GetNewsUseCaseImpl_Factory create(
      Provider<NewsRepository> newsRepositoryProvider) {
    return new GetNewsUseCaseImpl_Factory(newsRepositoryProvider);
  }

  public static GetNewsUseCaseImpl newGetNewsUseCaseImpl(NewsRepository newsRepository) {
    return new GetNewsUseCaseImpl(newsRepository);
  }
}
