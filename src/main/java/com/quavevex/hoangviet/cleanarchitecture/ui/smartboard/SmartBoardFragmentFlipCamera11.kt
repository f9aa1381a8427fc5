package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

class SmartBoardFragmentFlipCamera11(private val parent: SmartBoardFragmentFlipCamera1) :
    () -> Unit {
    /**
     * Fires once the 300 ms timer started by SmartBoardFragmentFlipCamera1 completes.
     */
    override fun invoke() {
        parent.fragment.switchCamera()
    }
}
