/*
 * Sets the SharePreference field on a ListLessonViewModel that was built elsewhere. Each
 * injectMembers call reads the Provider once.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListLessonViewModel_MembersInjector
    implements MembersInjector<ListLessonViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public ListLessonViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<ListLessonViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new ListLessonViewModel_MembersInjector(sharePreferenceProvider);
  }

  /**
   * Passes the value to the shared setter, so an earlier value of the field is replaced on every
   * call.
   */
  @Override
  public void injectMembers(ListLessonViewModel instance) {
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
