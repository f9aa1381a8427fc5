/*
 * Formats a Date with a given pattern in the device's default locale.
 */
package com.quavevex.hoangviet.cleanarchitecture.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    const val DATE_FORMAT_24 = "dd/MM/yyyy HH:mm"

    /**
     * A new formatter on each call, so no formatter is shared between threads.
     */
    fun formatDate(format: String, date: Date): String = SimpleDateFormat(format, Locale.getDefault()).format(date)
}
