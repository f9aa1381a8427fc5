package com.quavevex.hoangviet.data.db

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * SharePreference over the app's SharedPreferences file. Strings are stored as they are, enums by
 * name, anything else as JSON; putting null removes the key. A missing String reads as "".
 */
class AppSharePreference(context: Context) : SharePreference {

    private val preferences = context.getSharedPreferences(PreferenceKey.PREFERENCE_KEY, Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun <T> put(key: String, value: T) {
        when (value) {
            null -> remove(key)
            is String -> preferences.edit().putString(key, value).apply()
            is Enum<*> -> preferences.edit().putString(key, value.name).apply()
            else -> preferences.edit().putString(key, gson.toJson(value)).apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, clazz: Class<T>): T? {
        if (clazz == String::class.java) return preferences.getString(key, "") as T
        return preferences.getString(key, null)?.let { gson.fromJson(it, clazz) }
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun onDestroy() {
        // SharedPreferences holds nothing to release; pending apply() writes finish on their own.
    }

    override fun setArrayListString(arrayName: String, list: ArrayList<String>) {
        put(arrayName, list)
    }

    override fun getArrayListString(arrayName: String): ArrayList<String> {
        val json = preferences.getString(arrayName, null) ?: return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }
}
