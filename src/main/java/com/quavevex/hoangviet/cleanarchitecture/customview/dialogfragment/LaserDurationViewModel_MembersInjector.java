/*
 * Supplies the SharePreference field of an existing LaserDurationViewModel by passing the
 * provider's current value to the base view-model injector; it performs the same step as the
 * second half of the matching factory's get() and can be applied to an instance constructed by
 * other means.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment;

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel_MembersInjector;
import com.quavevex.hoangviet.data.db.SharePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaserDurationViewModel_MembersInjector implements MembersInjector<LaserDurationViewModel> {
    private final Provider<SharePreference> sharePreferenceProvider;

    public LaserDurationViewModel_MembersInjector(Provider<SharePreference> sharePreferenceProvider) {
        this.sharePreferenceProvider = sharePreferenceProvider;
    }

    public static MembersInjector<LaserDurationViewModel> create(Provider<SharePreference> sharePreferenceProvider) {
        return new LaserDurationViewModel_MembersInjector(sharePreferenceProvider);
    }

    @Override
    public void injectMembers(LaserDurationViewModel instance) {
        BaseViewModel_MembersInjector.injectSharePreference(instance, sharePreferenceProvider.get());
    }
}
