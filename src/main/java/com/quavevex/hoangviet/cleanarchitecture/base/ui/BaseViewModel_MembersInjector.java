/*
 * Sets BaseViewModel's one injected field, sharePreference, from its provider.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.ui;

import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public BaseViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new BaseViewModel_MembersInjector(sharePreferenceProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Must run before streamType is read, because the lateinit field throws until it is set.
    injectSharePreference(instance, sharePreferenceProvider.get());
  }

  public static void injectSharePreference(BaseViewModel instance,
      SharePreference sharePreference) {
    // Writes the public field directly. An earlier value is replaced.
    instance.sharePreference = sharePreference;
  }
}
