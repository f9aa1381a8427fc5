package com.beetech.baseproject.extension

import android.graphics.Color

/**
 * 0 for a light colour, which needs dark marks on it, 1 for a dark one, by perceived brightness
 * (0.299 R + 0.587 G + 0.114 B) against the middle of the 0..255 range.
 */
fun Int.getColorByARGB(): Int =
    if (299 * Color.red(this) + 587 * Color.green(this) + 114 * Color.blue(this) >= 128_000) 0 else 1
