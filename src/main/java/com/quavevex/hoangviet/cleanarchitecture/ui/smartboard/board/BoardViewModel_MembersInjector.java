/*
 * Sets the shared preference field that BoardViewModel inherits from its base view model, on an
 * instance that was created elsewhere. The one stored provider is read on every injectMembers
 * call.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoardViewModel_MembersInjector implements MembersInjector<BoardViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public BoardViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<BoardViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new BoardViewModel_MembersInjector(sharePreferenceProvider);
  }

  @Override
  public void injectMembers(BoardViewModel instance) {
    // The base view model declares this field, so its helper assigns it.
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
