/*
 * Starts a new contour at (x, y) without drawing, or writes it as SVG path text: Move(1f, 2f)
 * writes M1.0,2.0.
 */
package com.quavevex.hoangviet.drawlibrary.actions

import android.graphics.Path
import java.io.Writer

class Move(val x: Float, val y: Float) : Action {
    override fun perform(path: Path) {
        path.moveTo(x, y)
    }

    override fun perform(writer: Writer) {
        writer.write("M$x,$y")
    }
}
