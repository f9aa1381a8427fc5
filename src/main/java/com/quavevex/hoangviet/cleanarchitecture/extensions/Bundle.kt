/*
 * Stores a value in a Bundle by picking the typed put method that matches its runtime type, and
 * throws IllegalArgumentException for any type a Bundle cannot hold.
 */
package com.quavevex.hoangviet.cleanarchitecture.extensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Parcelable is tried before Serializable, so an enum that is both (FileUtil.FileChecking) reads
 * back with getParcelable.
 */
fun Bundle.put(key: String, value: Any?) {
    // The first matching branch wins, so a String is stored with putString before the CharSequence
    // branch can take it.
    when (value) {
        // A null value still creates the key, holding a null String.
        null -> putString(key, null)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("$key: ${value.javaClass.name} cannot be put in a Bundle")
    }
}
