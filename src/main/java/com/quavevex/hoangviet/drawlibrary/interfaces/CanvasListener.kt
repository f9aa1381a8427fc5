package com.quavevex.hoangviet.drawlibrary.interfaces

/**
 * Told when undo or redo becomes possible or impossible on a canvas.
 */
interface CanvasListener {
    fun toggleUndoVisibility(visible: Boolean)

    fun toggleRedoVisibility(visible: Boolean)
}
