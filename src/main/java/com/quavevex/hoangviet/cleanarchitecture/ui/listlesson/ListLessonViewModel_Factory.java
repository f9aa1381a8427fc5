/*
 * Creates a ListLessonViewModel through its no-argument constructor on each get call. It then
 * fills the SharePreference field using BaseViewModel_MembersInjector.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListLessonViewModel_Factory implements Factory<ListLessonViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public ListLessonViewModel_Factory(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  /**
   * During construction the preference field is still unset, because the injection happens only
   * after the constructor returns.
   */
  @Override
  public ListLessonViewModel get() {
    ListLessonViewModel instance = newListLessonViewModel();
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static ListLessonViewModel_Factory create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new ListLessonViewModel_Factory(sharePreferenceProvider);
  }

  /**
   * Returns a view model without the SharePreference field set. Code calling this directly must
   * supply the preference itself.
   */
  public static ListLessonViewModel newListLessonViewModel() {
    return new ListLessonViewModel();
  }
}
