/*
 * Key-value storage contract offering typed reads by Class, removal, string-list helpers and an
 * onDestroy teardown.
 */
package com.quavevex.hoangviet.data.db

import java.util.ArrayList

interface SharePreference {

    fun <T> put(key: String, value: T)

    operator fun <T> get(key: String, clazz: Class<T>): T?

    fun remove(key: String)

    fun onDestroy()

    fun setArrayListString(arrayName: String, list: ArrayList<String>)

    fun getArrayListString(arrayName: String): ArrayList<String>

}
