/*
 * Builds a LanguageViewModel with its no-argument constructor on each get call. It then sets the
 * SharePreference field through BaseViewModel_MembersInjector.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.languages;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public LanguageViewModel_Factory(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  /**
   * The preference is written after the constructor returns, so the constructor cannot use it.
   */
  @Override
  public LanguageViewModel get() {
    LanguageViewModel instance = newLanguageViewModel();
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static LanguageViewModel_Factory create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new LanguageViewModel_Factory(sharePreferenceProvider);
  }

  /**
   * Returns a view model whose SharePreference field is still unset.
   */
  public static LanguageViewModel newLanguageViewModel() {
    return new LanguageViewModel();
  }
}
