/*
 * Sets the shared preference field that NewsViewModel inherits from its base view model, on an
 * instance that was created somewhere else. The single stored provider is read each time
 * injectMembers runs.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.news;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsViewModel_MembersInjector implements MembersInjector<NewsViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public NewsViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<NewsViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new NewsViewModel_MembersInjector(sharePreferenceProvider);
  }

  @Override
  public void injectMembers(NewsViewModel instance) {
    // The field belongs to the base view model, so its own static helper assigns it.
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
