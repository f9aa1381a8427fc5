/*
 * Fills the two injectable fields of a SmartBoardFragment. The child-fragment injector goes
 * through the Dagger support fragment base, and the view-model factory goes through the app's base
 * fragment. Each field is set by the static helper of the class that declares it. Both providers
 * are asked once per injectMembers call, so a provider that is not scoped may give each injected
 * fragment its own object.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartBoardFragment_MembersInjector implements MembersInjector<SmartBoardFragment> {
  // Source of the dispatcher that injects the fragments nested inside this one.
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  // Source of the factory the fragment uses to create its view models.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SmartBoardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SmartBoardFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SmartBoardFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SmartBoardFragment instance) {
    // The Dagger base field is set first and the app base field second; neither assignment depends
    // on the other.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
