/*
 * Writes a fresh SharePreference from the Provider into an existing LanguageViewModel on each
 * injectMembers call. It uses the shared BaseViewModel_MembersInjector setter.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.languages;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageViewModel_MembersInjector implements MembersInjector<LanguageViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public LanguageViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<LanguageViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new LanguageViewModel_MembersInjector(sharePreferenceProvider);
  }

  /**
   * Repeated calls replace the field with whatever the Provider returns at that moment.
   */
  @Override
  public void injectMembers(LanguageViewModel instance) {
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
