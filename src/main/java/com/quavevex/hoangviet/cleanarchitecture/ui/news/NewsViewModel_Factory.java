/*
 * Builds NewsViewModel instances in get(). It passes the news use case to the constructor and then
 * sets the shared preference field inherited from the base view model. Each call constructs a new
 * object.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.news;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;
import com.quavevex.hoangviet.domain.usecases.GetNewsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<GetNewsUseCase> getNewsUseCaseProvider;

  private final Provider<SharePreference> sharePreferenceProvider;

  public NewsViewModel_Factory(Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<SharePreference> sharePreferenceProvider) {
    this.getNewsUseCaseProvider = getNewsUseCaseProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public NewsViewModel get() {
    // The shared preference is set only after the constructor returns, so the NewsViewModel
    // constructor cannot use it.
    NewsViewModel instance = newNewsViewModel(getNewsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static NewsViewModel_Factory create(Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<SharePreference> sharePreferenceProvider) {
    return new NewsViewModel_Factory(getNewsUseCaseProvider, sharePreferenceProvider);
  }

  // Only runs the constructor and leaves the inherited shared preference field unset; a caller
  // must inject it the way get() does.
  public static NewsViewModel newNewsViewModel(GetNewsUseCase getNewsUseCase) {
    return new NewsViewModel(getNewsUseCase);
  }
}
