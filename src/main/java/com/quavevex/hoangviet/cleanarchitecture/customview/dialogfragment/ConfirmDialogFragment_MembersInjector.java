/*
 * Fills the view-model factory field of a ConfirmDialogFragment that already exists, by passing
 * the value from its provider to the shared dialog-fragment base injector.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment;

import androidx.lifecycle.ViewModelProvider;

import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmDialogFragment_MembersInjector implements MembersInjector<ConfirmDialogFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ConfirmDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ConfirmDialogFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ConfirmDialogFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * The provider is queried again on every call and this class caches nothing, so the fragment
     * receives whatever the provider yields at that moment.
     */
    @Override
    public void injectMembers(ConfirmDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
