/*
 * Hands out LoginViewModel objects. get() makes a new instance with the empty constructor, then
 * fills its SharePreference member through BaseViewModel_MembersInjector, so callers never see an
 * uninjected view model.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.login;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public LoginViewModel_Factory(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public LoginViewModel get() {
    // Construction and member injection happen in sequence because SharePreference is not a
    // constructor argument.
    LoginViewModel instance = newLoginViewModel();
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new LoginViewModel_Factory(sharePreferenceProvider);
  }

  public static LoginViewModel newLoginViewModel() {
    return new LoginViewModel();
  }
}
