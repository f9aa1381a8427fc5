/*
 * Builds ColorViewModel instances for Dagger in two steps: the constructor takes the
 * SmartBoardRepository, then BaseViewModel's member injector sets the SharePreference. Every get()
 * asks both providers again, so whether instances share dependencies depends on how those are
 * bound.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorViewModel_Factory implements Factory<ColorViewModel> {
  private final Provider<SmartBoardRepository> smartBoardRepositoryProvider;

  private final Provider<SharePreference> sharePreferenceProvider;

  public ColorViewModel_Factory(Provider<SmartBoardRepository> smartBoardRepositoryProvider,
      Provider<SharePreference> sharePreferenceProvider) {
    this.smartBoardRepositoryProvider = smartBoardRepositoryProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public ColorViewModel get() {
    // The instance has no SharePreference until the next line sets it.
    ColorViewModel instance = newColorViewModel(smartBoardRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static ColorViewModel_Factory create(
      Provider<SmartBoardRepository> smartBoardRepositoryProvider,
      Provider<SharePreference> sharePreferenceProvider) {
    return new ColorViewModel_Factory(smartBoardRepositoryProvider, sharePreferenceProvider);
  }

  /**
   * Builds with the repository only; an instance made this way gets no SharePreference unless it
   * is injected separately.
   */
  public static ColorViewModel newColorViewModel(SmartBoardRepository smartBoardRepository) {
    return new ColorViewModel(smartBoardRepository);
  }
}
