/*
 * Hands an existing TextEditorDialogFragment its view-model factory, reading it from the stored
 * provider and delegating the assignment to the base dialog-fragment injector.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment;

import androidx.lifecycle.ViewModelProvider;

import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextEditorDialogFragment_MembersInjector implements MembersInjector<TextEditorDialogFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TextEditorDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<TextEditorDialogFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new TextEditorDialogFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * Nothing is cached between calls; every injection performs exactly one provider lookup before
     * the base injector writes the field.
     */
    @Override
    public void injectMembers(TextEditorDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
