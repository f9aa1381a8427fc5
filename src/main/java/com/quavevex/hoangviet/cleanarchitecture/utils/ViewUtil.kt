/*
 * Converts between pixels and dp or sp using the system-wide display metrics rather than any
 * per-context configuration.
 */
package com.quavevex.hoangviet.cleanarchitecture.utils

import android.content.res.Resources

object ViewUtil {
    fun pxToDp(px: Float): Float {
        // densityDpi divided by 160 is the scale factor: at 480 dpi, 30 px becomes 10 dp.
        return px / (Resources.getSystem().displayMetrics.densityDpi / 160f)
    }

    fun dpToPx(dp: Int): Int {
        return Math.round(dp * Resources.getSystem().displayMetrics.density)
    }

    fun spToPx(textSizeSp: Int): Float{
        return textSizeSp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f
    }
}
