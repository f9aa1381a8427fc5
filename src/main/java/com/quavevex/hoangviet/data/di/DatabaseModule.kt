/*
 * Dagger module binding SharePreference to a single AppSharePreference; the component using it
 * must also supply the Context that construction needs.
 */
package com.quavevex.hoangviet.data.di

import android.content.Context
import com.quavevex.hoangviet.data.db.AppSharePreference
import com.quavevex.hoangviet.data.db.SharePreference
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideSharePreferences(context: Context): SharePreference {
        return AppSharePreference(context)
    }
}
