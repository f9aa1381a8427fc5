/*
 * Creates ready-to-use ListNoteViewModel instances. get() calls the no-argument constructor, then
 * sets the SharePreference member through BaseViewModel_MembersInjector before returning.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListNoteViewModel_Factory implements Factory<ListNoteViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public ListNoteViewModel_Factory(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public ListNoteViewModel get() {
    // Creation and injection are separate steps because SharePreference goes into a member after
    // construction, not into the constructor. Every get() returns a new view model.
    ListNoteViewModel instance = newListNoteViewModel();
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static ListNoteViewModel_Factory create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new ListNoteViewModel_Factory(sharePreferenceProvider);
  }

  public static ListNoteViewModel newListNoteViewModel() {
    return new ListNoteViewModel();
  }
}
