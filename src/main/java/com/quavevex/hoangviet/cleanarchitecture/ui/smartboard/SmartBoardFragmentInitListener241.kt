package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import android.widget.ImageView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible

class SmartBoardFragmentInitListener241(private val parent: SmartBoardFragmentInitListener24) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        // Picking a colour shows the colour indicator, then applies the colour to the smart-board
        // brush.
        val imageView =
            parent.fragment.view!!.findViewById<ImageView>(R.id.imv_choose_color)
        imageView.visible()
        parent.fragment.updateColorBrushSmartBoard(it)
    }
}
