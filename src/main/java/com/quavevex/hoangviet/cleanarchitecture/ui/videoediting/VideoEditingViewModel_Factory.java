/*
 * Creates VideoEditingViewModel instances for Dagger: a no-argument constructor, then
 * BaseViewModel's member injector sets the SharePreference from the provider. Each get() asks the
 * provider again.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.videoediting;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoEditingViewModel_Factory implements Factory<VideoEditingViewModel> {
  private final Provider<SharePreference> sharePreferenceProvider;

  public VideoEditingViewModel_Factory(Provider<SharePreference> sharePreferenceProvider) {
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  @Override
  public VideoEditingViewModel get() {
    // The instance has no SharePreference until the next line sets it.
    VideoEditingViewModel instance = newVideoEditingViewModel();
    BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    return instance;
  }

  public static VideoEditingViewModel_Factory create(Provider<SharePreference> sharePreferenceProvider) {
    return new VideoEditingViewModel_Factory(sharePreferenceProvider);
  }

  /**
   * Used alone, this leaves the SharePreference unset.
   */
  public static VideoEditingViewModel newVideoEditingViewModel() {
    return new VideoEditingViewModel();
  }
}
