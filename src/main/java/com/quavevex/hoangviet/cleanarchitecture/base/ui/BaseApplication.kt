/*
 * Sets up the process in onCreate. It stores the instance, injects its fields from the Dagger
 * component, installs the Calligraphy font interceptor through ViewPump, and initialises
 * SoundUtils. Afterwards it returns the injected dispatching injectors to dagger.android whenever
 * an activity or support fragment asks for its injector.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.ui

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.quavevex.hoangviet.cleanarchitecture.di.component.DaggerAppComponent
import com.quavevex.hoangviet.cleanarchitecture.utils.SoundUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject

/**
 * Builds the Dagger graph once for the whole process and hands its injectors to the activities
 * and fragments that ask for them.
 */
open class BaseApplication : Application(), HasActivityInjector, HasSupportFragmentInjector {

    @Inject
    lateinit var mCalligraphyConfig: CalligraphyConfig

    @Inject
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so the rest of onCreate and everything after it can read
        // instance.
        instance = this
        // Must run before the ViewPump line. mCalligraphyConfig is lateinit and throws if it is
        // read before injection sets it.
        DaggerAppComponent.builder().application(this).build().inject(this)
        ViewPump.init(ViewPump.builder().addInterceptor(CalligraphyInterceptor(mCalligraphyConfig)).build())
        SoundUtils.initialize(this)
    }

    /**
     * Dispatches to the injector bound for the activity's class.
     */
    override fun activityInjector(): AndroidInjector<Activity> = activityDispatchingAndroidInjector

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
    }
}
