/*
 * Sets the shared preference field that SmartBoardViewModel inherits from its base view model, on
 * an instance built elsewhere. The one stored provider is read each time injectMembers runs.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartBoardViewModel_MembersInjector implements MembersInjector<SmartBoardViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public SmartBoardViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<SmartBoardViewModel> create(
      Provider<SharePreference> sharePreferenceProvider) {
    return new SmartBoardViewModel_MembersInjector(sharePreferenceProvider);
  }

  @Override
  public void injectMembers(SmartBoardViewModel instance) {
    // Delegates to the base view model's helper because that class declares the field.
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
  }
}
