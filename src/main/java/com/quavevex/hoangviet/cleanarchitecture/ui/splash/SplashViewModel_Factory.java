/*
 * Creates SplashViewModel instances for Dagger: a no-argument constructor, then BaseViewModel's
 * member injector sets the SharePreference. Each get() asks the provider again.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.splash;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public SplashViewModel_Factory(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public SplashViewModel get() {
    // The instance has no SharePreference until the next line sets it.
    SplashViewModel instance = newSplashViewModel();
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(Provider<SharePreference> sharePreferenceProvider) {
    return new SplashViewModel_Factory(sharePreferenceProvider);
  }

  /**
   * Used alone, this leaves the SharePreference unset.
   */
  public static SplashViewModel newSplashViewModel() {
    return new SplashViewModel();
  }
}
