/*
 * Builds a HomeViewModel each time get is called. The object is made in two steps: constructor
 * injection of a Context and a HomeRepository, then field injection of a SharePreference through
 * BaseViewModel_MembersInjector. All three Providers are read once per get call.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.home;

import android.content.Context;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;
import com.quavevex.hoangviet.domain.repositories.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SharePreference> sharePreferenceProvider;

  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SharePreference> sharePreferenceProvider) {
    this.contextProvider = contextProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  /**
   * Because the constructor runs before injectSharePreference, the HomeViewModel constructor sees
   * the preference field at its default value. Only code that runs after get returns can rely on
   * it.
   */
  @Override
  public HomeViewModel get() {
    HomeViewModel instance = newHomeViewModel(contextProvider.get(), homeRepositoryProvider.get());
    // Uses the same setter as HomeViewModel_MembersInjector, so both paths write the preference
    // identically.
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SharePreference> sharePreferenceProvider) {
    return new HomeViewModel_Factory(contextProvider, homeRepositoryProvider, sharePreferenceProvider);
  }

  /**
   * Builds the view model without the SharePreference field set. Callers that use this directly
   * must set the preference themselves.
   */
  public static HomeViewModel newHomeViewModel(Context context, HomeRepository homeRepository) {
    return new HomeViewModel(context, homeRepository);
  }
}
