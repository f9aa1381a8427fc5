/*
 * Creates SmartBoardViewModel instances from three providers. The Android Context and the
 * smart-board repository are constructor arguments, and the shared preference is injected
 * afterwards into the field inherited from the base view model. Every get() call constructs a new
 * view model and calls get() on each of the three providers once.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import android.content.Context;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartBoardViewModel_Factory implements Factory<SmartBoardViewModel> {
  // The Context passed to the constructor; which Context it is depends on the binding that
  // supplies this provider.
  private final Provider<Context> contextProvider;

  private final Provider<SmartBoardRepository> smartBoardRepositoryProvider;

  private final Provider<SharePreference> sharePreferenceProvider;

  public SmartBoardViewModel_Factory(Provider<Context> contextProvider,
      Provider<SmartBoardRepository> smartBoardRepositoryProvider,
      Provider<SharePreference> sharePreferenceProvider) {
    this.contextProvider = contextProvider;
    this.smartBoardRepositoryProvider = smartBoardRepositoryProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public SmartBoardViewModel get() {
    // Both constructor arguments are resolved first, so the inherited shared preference is not yet
    // injected while the constructor runs.
    SmartBoardViewModel instance = newSmartBoardViewModel(contextProvider.get(), smartBoardRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static SmartBoardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SmartBoardRepository> smartBoardRepositoryProvider,
      Provider<SharePreference> sharePreferenceProvider) {
    return new SmartBoardViewModel_Factory(contextProvider, smartBoardRepositoryProvider, sharePreferenceProvider);
  }

  // Runs the constructor only; the inherited shared preference field still has to be injected
  // separately, as get() does.
  public static SmartBoardViewModel newSmartBoardViewModel(Context context,
      SmartBoardRepository smartBoardRepository) {
    return new SmartBoardViewModel(context, smartBoardRepository);
  }
}
