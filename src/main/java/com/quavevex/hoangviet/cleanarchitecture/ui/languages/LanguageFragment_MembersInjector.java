/*
 * Injects a LanguageFragment with a child-fragment injector and a ViewModel factory. Neither field
 * belongs to this class, so both writes go to shared helpers: the injector through Dagger's
 * DaggerFragment helper, and the factory through
 * BaseFragment_MembersInjector.injectViewModelFactory. Each injectMembers call reads both
 * Providers once, in that order.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.languages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LanguageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LanguageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LanguageFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The call to BaseFragment_MembersInjector compiles only because LanguageFragment is a
   * BaseFragment. The DaggerFragment helper needs it to be a DaggerFragment as well.
   */
  @Override
  public void injectMembers(LanguageFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
