/*
 * Shared string keys for stored values, so code that writes and code that reads an entry use
 * identical names; each value equals its constant's name.
 */
package com.quavevex.hoangviet.data.db

object PreferenceKey {
    const  val PREFERENCE_KEY: String = "PREFERENCE_KEY"
    const val FACEBOOK_TOKEN: String = "FACEBOOK_TOKEN"
    const val BROAD_CAST_ID: String = "BROAD_CAST_ID"
    const val FACEBOOK_LIVE_ID: String = "FACEBOOK_LIVE_ID"
    const val GOOGLE_ACCOUNT_NAME: String = "GOOGLE_ACCOUNT_NAME"
    const val LOGIN_TYPE : String = "LOGIN_TYPE"
    const val SIGNATURE: String = "SIGNATURE"
    const val STREAM_TYPE: String = "STREAM_TYPE"
}
