package com.quavevex.hoangviet.cleanarchitecture.ui.base

import androidx.fragment.app.Fragment

/**
 * Navigation between the screens, implemented by the activity that hosts them. The data of each
 * call arrives in the target fragment's arguments.
 */
interface ViewController {

    /**
     * Clears the back stack and shows the new fragment as its only screen.
     */
    fun replaceFragment(type: Class<out Fragment>, data: HashMap<String, Any?>?)

    /**
     * Puts the new fragment over the current one, which keeps its view, on the back stack.
     */
    fun addFragment(type: Class<out Fragment>, data: HashMap<String, Any?>?)

    /**
     * Removes the top fragment, merges data into the arguments of the one below and calls its
     * backFromAddFragment.
     */
    fun backFromAddFragment(data: HashMap<String, Any?>?)

    fun showMyFile()

    fun rotateScreen()
}
