/*
 * Creates TextEditorViewModel objects in two steps: a Context and a SmartBoardRepository go into
 * the constructor, then the SharePreference is set as a field via the base view-model injector.
 * The three providers are only stored when the factory is built and are each queried inside get(),
 * so no dependency is resolved until an instance is requested. create() and the public constructor
 * build the same factory; newTextEditorViewModel is the bare construction step without field
 * injection.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment;

import android.content.Context;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextEditorViewModel_Factory implements Factory<TextEditorViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<SmartBoardRepository> smartBoardRepositoryProvider;

    private final Provider<SharePreference> sharePreferenceProvider;

    public TextEditorViewModel_Factory(Provider<Context> contextProvider,
                                       Provider<SmartBoardRepository> smartBoardRepositoryProvider,
                                       Provider<SharePreference> sharePreferenceProvider) {
        this.contextProvider = contextProvider;
        this.smartBoardRepositoryProvider = smartBoardRepositoryProvider;
        this.sharePreferenceProvider = sharePreferenceProvider;
    }

    @Override
    public TextEditorViewModel get() {
        TextEditorViewModel instance =
                newTextEditorViewModel(
                        contextProvider.get(), smartBoardRepositoryProvider.get());
        // Must follow construction, since the target object does not exist until
        // newTextEditorViewModel returns.
        BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
        return instance;
    }

    public static TextEditorViewModel_Factory create(Provider<Context> contextProvider,
                                                     Provider<SmartBoardRepository> smartBoardRepositoryProvider,
                                                     Provider<SharePreference> sharePreferenceProvider) {
        return new TextEditorViewModel_Factory(contextProvider, smartBoardRepositoryProvider,
                sharePreferenceProvider);
    }

    /**
     * Returns an object whose SharePreference has not been supplied by this method.
     */
    public static TextEditorViewModel newTextEditorViewModel(Context context,
                                                             SmartBoardRepository smartBoardRepository) {
        return new TextEditorViewModel(context, smartBoardRepository);
    }
}
