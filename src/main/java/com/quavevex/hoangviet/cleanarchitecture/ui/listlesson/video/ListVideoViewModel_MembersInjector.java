/*
 * Assigns the SharePreference member of a ListVideoViewModel that someone else has already
 * constructed. The setting itself is delegated to BaseViewModel_MembersInjector, the same helper
 * the factory uses.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListVideoViewModel_MembersInjector implements MembersInjector<ListVideoViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public ListVideoViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<ListVideoViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new ListVideoViewModel_MembersInjector(sharePreferenceProvider);
  }

  @Override
  public void injectMembers(ListVideoViewModel instance) {
    // The value comes from the provider on every call rather than once at construction time.
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
