/*
 * Gives an existing LaserDurationDialogFragment its view-model factory by handing the provider's
 * value to the base dialog-fragment injector, which owns the field assignment.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment;

import androidx.lifecycle.ViewModelProvider;

import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaserDurationDialogFragment_MembersInjector implements MembersInjector<LaserDurationDialogFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LaserDurationDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LaserDurationDialogFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LaserDurationDialogFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * No factory is held by this class; it asks the provider during each injection, so repeated
     * calls on different fragments each trigger one provider lookup.
     */
    @Override
    public void injectMembers(LaserDurationDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
