/*
 * Injects a ListLessonFragment by filling two fields inherited from its base classes: the
 * child-fragment injector and the ViewModel factory. Both Providers are read once per
 * injectMembers call. The values are written through Dagger's DaggerFragment helper and
 * BaseFragment_MembersInjector.injectViewModelFactory. That keeps the field writes in the shared
 * base injectors rather than here.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ListLessonFragment_MembersInjector
    implements MembersInjector<ListLessonFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ListLessonFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ListLessonFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ListLessonFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the child-fragment injector before the factory, matching every other fragment injector
   * in this package tree. A second call overwrites both fields.
   */
  @Override
  public void injectMembers(ListLessonFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
