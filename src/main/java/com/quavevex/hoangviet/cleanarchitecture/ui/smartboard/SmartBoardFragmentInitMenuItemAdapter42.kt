package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

class SmartBoardFragmentInitMenuItemAdapter42(private val parent: SmartBoardFragmentInitMenuItemAdapter4) :
    () -> Unit {
    /**
     * Opens the file chooser directly, with no checkPermissions call here.
     */
    override fun invoke() {
        parent.fragment.showFileChooser()
    }
}
