/*
 * Supplies NewsRepositoryImpl instances to Dagger from an API service provider and a
 * ListNewsMapper provider. get resolves both providers on each call and builds a new repository,
 * so whether instances are shared depends on the providers. create wraps the providers in a
 * factory, and newNewsRepositoryImpl builds from values already in hand.
 */
package com.quavevex.hoangviet.data.repositories;

import com.quavevex.hoangviet.data.apiservice.ApiService;
import com.quavevex.hoangviet.data.mappers.ListNewsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepositoryImpl_Factory implements Factory<NewsRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ListNewsMapper> listNewsMapperProvider;

  public NewsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ListNewsMapper> listNewsMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.listNewsMapperProvider = listNewsMapperProvider;
  }

  @Override
  public NewsRepositoryImpl get() {
    // The service is read first and then the mapper, matching the constructor's parameter order.
    return new NewsRepositoryImpl(apiServiceProvider.get(), listNewsMapperProvider.get());
  }

  public static NewsRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ListNewsMapper> listNewsMapperProvider) {
    return new NewsRepositoryImpl_Factory(apiServiceProvider, listNewsMapperProvider);
  }

  public static NewsRepositoryImpl newNewsRepositoryImpl(ApiService apiService,
      ListNewsMapper listNewsMapper) {
    return new NewsRepositoryImpl(apiService, listNewsMapper);
  }
}
