/*
 * Hides the soft keyboard from the activity's focused view.
 */
package com.beetech.baseproject.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Does nothing when no view has focus.
 */
fun Activity.hideSoftKeyboard() {
    // The focused view's window token tells the input method which window's keyboard to close.
    currentFocus?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, 0)
    }
}
