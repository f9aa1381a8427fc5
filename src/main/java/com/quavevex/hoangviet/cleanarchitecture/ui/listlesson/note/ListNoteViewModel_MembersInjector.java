/*
 * Sets the SharePreference member on a ListNoteViewModel that was created elsewhere. Unlike the
 * factory, it never constructs an instance; both hand the assignment to
 * BaseViewModel_MembersInjector.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListNoteViewModel_MembersInjector implements MembersInjector<ListNoteViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public ListNoteViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<ListNoteViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new ListNoteViewModel_MembersInjector(sharePreferenceProvider);
  }

  @Override
  public void injectMembers(ListNoteViewModel instance) {
    // The provider is queried on each call, so injecting twice may assign two different
    // SharePreference values if the provider does not reuse one.
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
