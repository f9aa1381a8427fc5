package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import android.view.View

class SmartBoardFragmentInitListener11(val fragment: SmartBoardFragment) :
    View.OnClickListener {
    /**
     * Opening the file chooser goes through checkPermissions via
     * SmartBoardFragmentInitListener111.
     */
    override fun onClick(p0: View?) {
        fragment.checkPermissions(SmartBoardFragmentInitListener111(this))
    }

}
