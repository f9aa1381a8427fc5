/*
 * Sets the view-model factory on an existing InputNameDialogFragment, delegating the actual field
 * assignment to the base dialog-fragment injector so the logic lives in one place.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment;

import androidx.lifecycle.ViewModelProvider;

import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputNameDialogFragment_MembersInjector implements MembersInjector<InputNameDialogFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public InputNameDialogFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<InputNameDialogFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new InputNameDialogFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * Each call pulls a fresh value from the provider rather than reusing one stored here; whether
     * that value is a new object depends entirely on how the provider is bound.
     */
    @Override
    public void injectMembers(InputNameDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
