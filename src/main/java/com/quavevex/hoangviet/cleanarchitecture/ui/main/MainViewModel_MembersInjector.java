/*
 * Sets the SharePreference member on a MainViewModel that already exists. It does not create
 * instances and delegates the assignment to BaseViewModel_MembersInjector.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.main;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public MainViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new MainViewModel_MembersInjector(sharePreferenceProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // The provider is queried per call rather than once, so each injection uses its current value.
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
