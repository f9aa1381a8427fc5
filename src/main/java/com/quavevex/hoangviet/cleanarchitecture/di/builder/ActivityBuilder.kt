/*
 * Dagger module that generates a dagger.android injector subcomponent so MainActivity can be
 * field-injected.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder

import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilder {
    @ContributesAndroidInjector
    abstract fun bindMainActivity(): MainActivity
}
