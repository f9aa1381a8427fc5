/*
 * Sets the SharePreference field on a HomeViewModel that already exists. It reads the Provider
 * once per injectMembers call and hands the value to BaseViewModel_MembersInjector's setter.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.home;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public HomeViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new HomeViewModel_MembersInjector(sharePreferenceProvider);
  }

  /**
   * Any earlier value of the field is overwritten on each call.
   */
  @Override
  public void injectMembers(HomeViewModel instance) {
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
