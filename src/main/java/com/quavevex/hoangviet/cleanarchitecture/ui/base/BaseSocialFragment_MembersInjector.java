/*
 * Injects a BaseSocialFragment with the same values as its base class, using the same two helpers
 * as BasePhotoFragment_MembersInjector. The Provider for the child-fragment injector goes to
 * Dagger's DaggerFragment helper. The ViewModel factory Provider goes to
 * BaseFragment_MembersInjector.injectViewModelFactory. Because the class adds no fields of its
 * own, injectMembers makes exactly two writes, in the same order as the base injector.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseSocialFragment_MembersInjector<T extends ViewDataBinding>
    implements MembersInjector<BaseSocialFragment<T>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseSocialFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewDataBinding> MembersInjector<BaseSocialFragment<T>> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseSocialFragment_MembersInjector<T>(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each call fetches fresh values from both Providers. Injecting the same fragment twice
   * overwrites both fields with whatever the Providers return then.
   */
  @Override
  public void injectMembers(BaseSocialFragment<T> instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Accepts the instance as a BaseFragment<T>, which relies on BaseSocialFragment<T> extending
    // it.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
