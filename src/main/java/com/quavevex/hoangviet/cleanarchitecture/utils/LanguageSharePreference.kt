/*
 * Stores the chosen language code in the private "Languages" preferences. Reads fall back to
 * Languages.DEFAULT.code, and writes use apply, which saves asynchronously. mPrefs is created from
 * BaseApplication.instance the first time the object is used.
 */
package com.quavevex.hoangviet.cleanarchitecture.utils

import android.content.Context
import android.content.SharedPreferences
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseApplication
import com.quavevex.hoangviet.domain.models.enums.Languages

object LanguageSharePreference {
    const val PREF_LANGUAGE = "PREF_LANGUAGE"
    val mPrefs: SharedPreferences = BaseApplication.instance.getSharedPreferences(
        "Languages",
        Context.MODE_PRIVATE
    )

    fun getCurrentLanguage(): String? {
        return mPrefs.getString(PREF_LANGUAGE, Languages.DEFAULT.code)
    }

    fun setCurrentLanguage(languages: Languages) {
        mPrefs.edit().putString(PREF_LANGUAGE, languages.code).apply()
    }
}
