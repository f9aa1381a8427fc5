/*
 * Sets a text size chosen by device type.
 */
package com.beetech.baseproject.extension

import android.util.TypedValue
import android.widget.TextView

/**
 * Sizes in sp.
 */
fun TextView.setTextSize(isTablet: Boolean, tabletSp: Float, phoneSp: Float) {
    // COMPLEX_UNIT_SP scales the value with the user's font-size setting.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isTablet) tabletSp else phoneSp)
}
