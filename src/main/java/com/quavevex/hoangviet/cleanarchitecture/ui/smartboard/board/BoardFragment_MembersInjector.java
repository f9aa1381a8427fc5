/*
 * Fills the two injectable fields of a BoardFragment: the child-fragment injector from the Dagger
 * support fragment base and the view-model factory from the app's base fragment. Each assignment
 * goes through the static helper of the declaring class. injectMembers calls get() on both
 * providers, so a provider that is not scoped may give each fragment it injects a different
 * object.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board;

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
public final class BoardFragment_MembersInjector implements MembersInjector<BoardFragment> {
  // Source of the dispatcher that injects the fragments nested inside this one.
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  // Source of the factory the fragment uses to create its view models.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BoardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BoardFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BoardFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BoardFragment instance) {
    // The Dagger base field is set before the app base field; the two steps do not depend on each
    // other.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
