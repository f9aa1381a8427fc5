/*
 * Switches the app locale at runtime from a language code. It sets the JVM default Locale, changes
 * the application resources' Configuration object in place, and pushes it into both the activity's
 * base context resources and the application context resources. Screens loaded afterwards use the
 * new locale.
 */
package com.quavevex.hoangviet.cleanarchitecture.utils

import android.app.Activity
import java.util.Locale

object LanguageUtil {
    fun setCurrentLanguage(activity: Activity, codeLocale: String) {
        val locale: Locale = Locale(codeLocale)
        Locale.setDefault(locale)

        val config =
            activity.baseContext.applicationContext.resources.configuration
        config.setLocale(locale)

        if (activity.baseContext.resources != null) {
            activity.baseContext.resources.updateConfiguration(
                config,
                activity.baseContext.resources.displayMetrics
            )
        }

        if (activity.baseContext.applicationContext.resources != null) {
            activity.baseContext.applicationContext.resources.updateConfiguration(
                config,
                activity.baseContext.applicationContext.resources.displayMetrics
            )
        }
    }
}
