/*
 * Creates BoardViewModel instances with the no-argument constructor and then sets the shared
 * preference field inherited from the base view model. Each get() call makes a new instance.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoardViewModel_Factory implements Factory<BoardViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public BoardViewModel_Factory(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public BoardViewModel get() {
    // The shared preference is injected after construction, so the constructor cannot use it.
    BoardViewModel instance = newBoardViewModel();
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static BoardViewModel_Factory create(Provider<SharePreference> sharePreferenceProvider) {
    return new BoardViewModel_Factory(sharePreferenceProvider);
  }

  // Constructs without injection and leaves the shared preference field for the caller to set.
  public static BoardViewModel newBoardViewModel() {
    return new BoardViewModel();
  }
}
