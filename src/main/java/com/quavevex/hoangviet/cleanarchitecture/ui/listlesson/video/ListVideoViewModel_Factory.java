/*
 * Produces ListVideoViewModel objects through get(). Each call builds a fresh instance with the
 * empty constructor, then assigns its SharePreference member via BaseViewModel_MembersInjector.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListVideoViewModel_Factory implements Factory<ListVideoViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public ListVideoViewModel_Factory(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public ListVideoViewModel get() {
    // The view model is built first and only then injected, because SharePreference is a member
    // set after construction. No instance is cached, so each get() yields a new one.
    ListVideoViewModel instance = newListVideoViewModel();
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static ListVideoViewModel_Factory create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new ListVideoViewModel_Factory(sharePreferenceProvider);
  }

  public static ListVideoViewModel newListVideoViewModel() {
    return new ListVideoViewModel();
  }
}
