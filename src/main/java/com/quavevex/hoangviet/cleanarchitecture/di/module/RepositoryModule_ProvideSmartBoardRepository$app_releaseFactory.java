/*
 * Creates a SmartBoardRepository for Dagger from RepositoryModule, an ApiService and three mappers
 * for menus, colors and text sizes. The constructor only stores the providers; get() resolves each
 * one and forwards them to the static proxy, which calls the module's provider method and refuses
 * a null result. The static create method and the constructor are interchangeable.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.module;

import com.quavevex.hoangviet.data.apiservice.ApiService;
import com.quavevex.hoangviet.data.mappers.ColorMapper;
import com.quavevex.hoangviet.data.mappers.MenuMapper;
import com.quavevex.hoangviet.data.mappers.TextSizeMapper;
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSmartBoardRepository$app_releaseFactory implements Factory<SmartBoardRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MenuMapper> menuMapperProvider;

  private final Provider<ColorMapper> colorMapperProvider;

  private final Provider<TextSizeMapper> textSizeMapperProvider;

  public RepositoryModule_ProvideSmartBoardRepository$app_releaseFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<MenuMapper> menuMapperProvider,
      Provider<ColorMapper> colorMapperProvider,
      Provider<TextSizeMapper> textSizeMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.menuMapperProvider = menuMapperProvider;
    this.colorMapperProvider = colorMapperProvider;
    this.textSizeMapperProvider = textSizeMapperProvider;
  }

  @Override
  public SmartBoardRepository get() {
    // Providers are queried in parameter order: apiService, menuMapper, colorMapper,
    // textSizeMapper; an exception from one stops the rest. No result is cached here, so each call
    // reaches the module again.
    return proxyProvideSmartBoardRepository$app_release(module, apiServiceProvider.get(), menuMapperProvider.get(), colorMapperProvider.get(), textSizeMapperProvider.get());
  }

  public static RepositoryModule_ProvideSmartBoardRepository$app_releaseFactory create(
      RepositoryModule module, Provider<ApiService> apiServiceProvider,
      Provider<MenuMapper> menuMapperProvider, Provider<ColorMapper> colorMapperProvider,
      Provider<TextSizeMapper> textSizeMapperProvider) {
    return new RepositoryModule_ProvideSmartBoardRepository$app_releaseFactory(module, apiServiceProvider, menuMapperProvider, colorMapperProvider, textSizeMapperProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the repository without Provider
   * wrappers.
   */
  public static SmartBoardRepository proxyProvideSmartBoardRepository$app_release(
      RepositoryModule instance, ApiService apiService, MenuMapper menuMapper,
      ColorMapper colorMapper, TextSizeMapper textSizeMapper) {
    // A null return from provideSmartBoardRepository$app_release becomes a NullPointerException
    // carrying this message instead of a null injection.
    return Preconditions.checkNotNull(instance.provideSmartBoardRepository$app_release(apiService, menuMapper, colorMapper, textSizeMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
