package com.quavevex.hoangviet.drawlibrary.models

import android.graphics.Color

/**
 * How one stroke is painted. Mutated in place: the eraser and undo/redo toggle isShowPath.
 */
data class PaintOptions(
    var color: Int = Color.BLACK,
    var strokeWidth: Float = 5f,
    var strokeWidthEraser: Float = 5f,
    var isEraser: Boolean = false,
    var isLaser: Boolean = false
) {
    var isShowPath: Boolean = true
}
