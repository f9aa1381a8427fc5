/*
 * Supplies ListNewsMapper instances for injection, each built around a NewsMapper obtained from
 * the provider at the moment get is called.
 */
package com.quavevex.hoangviet.data.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListNewsMapper_Factory implements Factory<ListNewsMapper> {
  private final Provider<NewsMapper> newsMapperProvider;

  public ListNewsMapper_Factory(Provider<NewsMapper> newsMapperProvider) {
    this.newsMapperProvider = newsMapperProvider;
  }

  @Override
  public ListNewsMapper get() {
    // Builds a new ListNewsMapper per call; whether the NewsMapper is shared depends on the
    // provider's own scoping.
    return new ListNewsMapper(newsMapperProvider.get());
  }

  public static ListNewsMapper_Factory create(Provider<NewsMapper> newsMapperProvider) {
    return new ListNewsMapper_Factory(newsMapperProvider);
  }

  /**
   * Builds directly from the NewsMapper passed in and skips the provider.
   */
  public static ListNewsMapper newListNewsMapper(NewsMapper newsMapper) {
    return new ListNewsMapper(newsMapper);
  }
}
