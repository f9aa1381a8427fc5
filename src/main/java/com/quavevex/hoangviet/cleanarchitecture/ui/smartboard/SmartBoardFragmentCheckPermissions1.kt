package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

/**
 * Runs the wrapped callback; a null callback makes run do nothing.
 */
internal class SmartBoardFragmentCheckPermissions1(private val func: (() -> Unit)?) : Runnable {
    override fun run() {
        func?.invoke()
    }
}
