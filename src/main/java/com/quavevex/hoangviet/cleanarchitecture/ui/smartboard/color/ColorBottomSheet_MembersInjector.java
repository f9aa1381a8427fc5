/*
 * Sets the ViewModelProvider.Factory on a ColorBottomSheet after it is created, as a Dagger
 * MembersInjector. injectMembers asks the provider once per call, and the static
 * injectViewModelFactory sets the field directly when a factory is already at hand.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorBottomSheet_MembersInjector implements MembersInjector<ColorBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ColorBottomSheet_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ColorBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ColorBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ColorBottomSheet instance) {
    // Each call asks the provider again, so whether instances share a factory depends on how it is
    // bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ColorBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment, so viewModelFactory must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
