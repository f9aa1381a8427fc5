package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

class SmartBoardFragmentExitConfirmDialog12(private val parent: SmartBoardFragmentExitConfirmDialog1) :
    () -> Unit {
    /**
     * Cancel leaves without saving by calling backFromAddFragment with null.
     */
    override fun invoke() {
        parent.fragment.viewController.backFromAddFragment(null)
    }
}
