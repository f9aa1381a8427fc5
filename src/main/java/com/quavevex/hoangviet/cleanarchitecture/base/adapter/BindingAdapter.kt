/*
 * Data-binding adapters: an "android:src" string is loaded into an ImageView with Glide, and a
 * "notification" string is rendered as HTML in a TextView. The companion plus JvmStatic exposes
 * them as static methods that generated binding code can call.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.adapter

import android.os.Build
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.quavevex.hoangviet.cleanarchitecture.provider.GlideApp
import kotlin.jvm.JvmStatic

class BindingAdapter {
    companion object {
        @androidx.databinding.BindingAdapter("android:src")
        @JvmStatic
        fun ImageView.bindImageView(url: String?) {
            GlideApp.with(context).load(url).into(this)
        }

        @androidx.databinding.BindingAdapter("notification")
        @JvmStatic
        fun TextView.bindNotificationTitle(content: String?) {
            // Null content leaves the view's current text unchanged.
            content?.let {
                // API 24 and up takes the compact-mode overload; older versions use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    text = Html.fromHtml(content)
                }
            }
        }
    }
}
