/*
 * Dagger module that supplies app-wide singletons: the Application exposed as Context, and the
 * default Calligraphy font configuration.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.module

import android.app.Application
import android.content.Context
import com.quavevex.hoangviet.cleanarchitecture.R
import dagger.Module
import dagger.Provides
import io.github.inflationx.calligraphy3.CalligraphyConfig
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    internal fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    @Singleton
    fun provideCalligraphyDefaultConfig(): CalligraphyConfig {
        // Views without their own font attribute fall back to the SFProText-Regular asset, and
        // R.attr.fontPath names the attribute read on each view.
        return CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/sfpro/SFProText-Regular.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build()
    }

}
