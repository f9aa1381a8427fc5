/*
 * Sets the SharePreference field on an existing TextEditorViewModel by taking the provider's
 * current value and passing it to the base view-model injector, mirroring the field step that the
 * matching factory performs after construction.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextEditorViewModel_MembersInjector implements MembersInjector<TextEditorViewModel> {
    private final Provider<SharePreference> sharePreferenceProvider;

    public TextEditorViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
        this.sharePreferenceProvider = sharePreferenceProvider;
    }

    public static MembersInjector<TextEditorViewModel> create(Provider<SharePreference> sharePreferenceProvider) {
        return new TextEditorViewModel_MembersInjector(sharePreferenceProvider);
    }

    @Override
    public void injectMembers(TextEditorViewModel instance) {
        BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    }
}
