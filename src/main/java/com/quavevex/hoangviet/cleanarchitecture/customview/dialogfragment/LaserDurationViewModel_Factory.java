/*
 * Produces LaserDurationViewModel objects on demand: the constructor takes only a Context, and the
 * SharePreference is set afterward as a field through the shared view-model base injector, so each
 * get() does construction first and field injection second.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment;

import android.content.Context;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaserDurationViewModel_Factory implements Factory<LaserDurationViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<SharePreference> sharePreferenceProvider;

    public LaserDurationViewModel_Factory(Provider<Context> contextProvider,
                                          Provider<SharePreference> sharePreferenceProvider) {
        this.contextProvider = contextProvider;
        this.sharePreferenceProvider = sharePreferenceProvider;
    }

    @Override
    public LaserDurationViewModel get() {
        LaserDurationViewModel instance = newLaserDurationViewModel(contextProvider.get());
        // This has to come after construction because the preference is a field rather than a
        // constructor argument; an object made only through newLaserDurationViewModel does not
        // receive it from this code.
        BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
        return instance;
    }

    public static LaserDurationViewModel_Factory create(Provider<Context> contextProvider,
                                                        Provider<SharePreference> sharePreferenceProvider) {
        return new LaserDurationViewModel_Factory(contextProvider, sharePreferenceProvider);
    }

    /**
     * Bare construction step, without the preference injection that get() adds.
     */
    public static LaserDurationViewModel newLaserDurationViewModel(Context context) {
        return new LaserDurationViewModel(context);
    }
}
