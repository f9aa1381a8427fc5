package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

class SmartBoardFragmentInitListener111(private val parent: SmartBoardFragmentInitListener11) :
    () -> Unit {
    /**
     * Passed to checkPermissions; mediaBehavior runs before the file chooser opens.
     */
    override fun invoke() {
        parent.fragment.mediaBehavior()
        parent.fragment.showFileChooser()
    }
}
