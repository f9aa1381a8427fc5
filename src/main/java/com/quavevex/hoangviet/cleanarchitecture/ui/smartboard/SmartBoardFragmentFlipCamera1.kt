package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import com.quavevex.hoangviet.cleanarchitecture.extensions.completableTimer

class SmartBoardFragmentFlipCamera1(val fragment: SmartBoardFragment) : () -> Unit {
    override fun invoke() {
        // Adding the timer to compositeDisposable means clearing it cancels a pending switch.
        fragment.compositeDisposable.add(completableTimer(SmartBoardFragmentFlipCamera11(this), 300))
    }
}
