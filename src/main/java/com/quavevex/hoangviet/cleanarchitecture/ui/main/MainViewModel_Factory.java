/*
 * Builds MainViewModel instances on request. get() creates one with the no-argument constructor
 * and sets its SharePreference member via BaseViewModel_MembersInjector before returning it.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.main;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public MainViewModel_Factory(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public MainViewModel get() {
    // Two steps are needed because SharePreference is a member set after construction. A new view
    // model is returned on every call.
    MainViewModel instance = newMainViewModel();
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new MainViewModel_Factory(sharePreferenceProvider);
  }

  public static MainViewModel newMainViewModel() {
    return new MainViewModel();
  }
}
