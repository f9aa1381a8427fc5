/*
 * Dagger module that generates a dagger.android injector subcomponent for each of six fragment
 * types, such as ConfirmDialogFragment and ColorBottomSheet. AppComponent installs it, which puts
 * each generated factory into the map that dagger.android looks up when one of these fragments
 * asks to be injected.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder

import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.InputNameDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.LaserDurationDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.SaveDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.TextEditorDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DialogFragmentBuilder {
    /**
     * The methods are never invoked, because Dagger reads only the return type, so adding a
     * fragment here means adding one more abstract method.
     */
    @ContributesAndroidInjector
    abstract fun bindColorBottomSheet(): ColorBottomSheet

    @ContributesAndroidInjector
    abstract fun bindConfirmDialogFragment(): ConfirmDialogFragment

    @ContributesAndroidInjector
    abstract fun bindInputNameDialogFragment(): InputNameDialogFragment

    @ContributesAndroidInjector
    abstract fun bindLaserDurationDialogFragment(): LaserDurationDialogFragment

    @ContributesAndroidInjector
    abstract fun bindSaveDialogFragment(): SaveDialogFragment

    @ContributesAndroidInjector
    abstract fun bindTextEditorDialogFragment(): TextEditorDialogFragment
}
