package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import android.view.View

/**
 * Each brush view carries its own index; a tap closes the options, then selects that brush.
 */
class SmartBoardFragmentInitListenerForEachIndexed1(private val index: Int, private val fragment: SmartBoardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.hideOption()
        fragment.setSelectedBrush(index)
    }

}
