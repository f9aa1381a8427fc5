package com.beetech.baseproject.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Dismisses the child fragment with this tag if it is a dialog, else hides it; nothing happens
 * when there is none.
 */
fun Fragment.hideFragmentByTag(tag: String) {
    val fragment = childFragmentManager.findFragmentByTag(tag) ?: return
    if (fragment is DialogFragment) {
        fragment.dismiss()
    } else {
        childFragmentManager.beginTransaction().hide(fragment).commit()
    }
}
