/*
 * Injects a BasePhotoFragment with the same two values a BaseFragment takes: the child-fragment
 * injector and the ViewModel factory. It declares no field writes of its own. The child-fragment
 * injector is set through Dagger's DaggerFragment helper, and the factory is set through
 * BaseFragment_MembersInjector's static setter. Passing the instance to both setters compiles only
 * because BasePhotoFragment<T> is a BaseFragment<T> and so also a DaggerFragment.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BasePhotoFragment_MembersInjector<T extends ViewDataBinding>
    implements MembersInjector<BasePhotoFragment<T>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BasePhotoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewDataBinding> MembersInjector<BasePhotoFragment<T>> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BasePhotoFragment_MembersInjector<T>(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Order matches BaseFragment_MembersInjector: child-fragment injector first, then the factory.
   * Each Provider is read once per call.
   */
  @Override
  public void injectMembers(BasePhotoFragment<T> instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Delegates to the base class's setter, so the viewModelFactory field stays declared and
    // written in one place.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
