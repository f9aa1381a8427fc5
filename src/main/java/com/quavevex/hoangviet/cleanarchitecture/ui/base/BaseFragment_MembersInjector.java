/*
 * Fills the two injectable fields of a BaseFragment after the fragment has been created. Each
 * field is backed by a Provider that is kept for the injector's lifetime. injectMembers reads both
 * Providers and writes the child-fragment injector first, through Dagger's DaggerFragment helper,
 * and then the ViewModel factory. The static injectViewModelFactory holds the only field write and
 * is reused by the injectors for the BaseFragment subclasses shown here.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends ViewDataBinding>
    implements MembersInjector<BaseFragment<T>> {
  /**
   * Providers are stored instead of values, and get is called on each one once per injectMembers
   * call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewDataBinding> MembersInjector<BaseFragment<T>> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<T>(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Unless a Provider is scoped, it may return a new object on each call, so every injected
   * fragment can get its own factory instance.
   */
  @Override
  public void injectMembers(BaseFragment<T> instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must not be private in BaseFragment. A null
   * factory is stored without any check.
   */
  public static <T extends ViewDataBinding> void injectViewModelFactory(BaseFragment<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
