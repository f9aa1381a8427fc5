/*
 * Injects the view-model factory into an existing SaveDialogFragment, with the field assignment
 * itself done by the shared base dialog-fragment injector.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment;

import androidx.lifecycle.ViewModelProvider;

import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveDialogFragment_MembersInjector implements MembersInjector<SaveDialogFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SaveDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SaveDialogFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new SaveDialogFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * The provider lookup happens inside each call, so this injector holds no factory of its own
     * and the fragment gets the provider's value at injection time.
     */
    @Override
    public void injectMembers(SaveDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
