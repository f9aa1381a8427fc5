// Stand-in for the simplemobiletools commons library, which no registry here serves: only the
// members this app calls, written from its callers.
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

/**
 * Gives every TextView under viewGroup the theme's primary text colour.
 */
fun Context.updateTextColors(viewGroup: ViewGroup) {
    val textColor = obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run {
        getColorStateList(0).also { recycle() }
    } ?: return
    for (i in 0 until viewGroup.childCount) {
        when (val child = viewGroup.getChildAt(i)) {
            is TextView -> child.setTextColor(textColor)
            is ViewGroup -> updateTextColors(child)
        }
    }
}
