/*
 * Fills the SharePreference member of an already-constructed LoginViewModel. The actual assignment
 * is done by BaseViewModel_MembersInjector, as in the matching factory.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.login;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public LoginViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new LoginViewModel_MembersInjector(sharePreferenceProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // The provider is read on each call, so the injected value reflects whatever it returns at
    // that moment.
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
