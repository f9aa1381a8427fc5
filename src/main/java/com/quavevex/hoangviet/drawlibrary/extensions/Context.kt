package com.quavevex.hoangviet.drawlibrary.extensions

import android.content.Context
import android.graphics.Color

fun Context.getConfig() = Config(this)

/**
 * The drawing settings, kept in their own preferences file.
 */
class Config(context: Context) {
    private val preferences = context.getSharedPreferences("DrawConfig", Context.MODE_PRIVATE)

    val canvasBackgroundColor: Int
        get() = preferences.getInt("canvas_background_color", Color.WHITE)
}
