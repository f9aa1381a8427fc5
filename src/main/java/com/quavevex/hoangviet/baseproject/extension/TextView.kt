package com.quavevex.hoangviet.baseproject.extension

import android.widget.TextView

/**
 * The text size in sp, the unit setTextSize(TypedValue.COMPLEX_UNIT_SP, ...) takes back.
 */
fun TextView.getTextSizes(): Float = textSize / resources.displayMetrics.scaledDensity
