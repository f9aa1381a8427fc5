package com.quavevex.hoangviet.cleanarchitecture.customview.editor

import android.util.TypedValue
import android.widget.TextView

/**
 * Collects a text style and applies it to a TextView; what was not set is left as it is.
 */
class TextStyleBuilder {
    private var textColor: Int? = null
    private var textSize: Float? = null

    fun withTextColor(color: Int) {
        textColor = color
    }

    /**
     * In sp.
     */
    fun withTextSize(size: Float) {
        textSize = size
    }

    fun applyStyle(textView: TextView) {
        textColor?.let { textView.setTextColor(it) }
        textSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    }
}
