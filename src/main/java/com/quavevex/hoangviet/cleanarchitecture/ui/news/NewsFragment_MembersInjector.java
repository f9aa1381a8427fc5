/*
 * Fills the two injectable fields of a NewsFragment: the child-fragment injector from the Dagger
 * support fragment base and the view-model factory from the app's base fragment. Each field is set
 * through the static helper of the class that declares it. Because injectMembers calls get() on
 * both providers, a provider that is not scoped can hand a different object to each fragment it
 * injects.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.news;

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
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  // Source of the dispatcher that injects the fragments nested inside this one.
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  // Source of the factory the fragment uses to create its view models.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewsFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // The Dagger base-class field is set first and the app base-class field second; the two
    // assignments are independent.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
