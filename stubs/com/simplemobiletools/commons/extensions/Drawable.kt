// Stand-in for the simplemobiletools commons library, which no registry here serves: only the
// members this app calls, written from its callers.
package com.simplemobiletools.commons.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/**
 * Tints this drawable (mutated, so drawables sharing its state keep theirs) with color.
 */
fun Drawable.applyColorFilter(color: Int) {
    mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
