/*
 * Draws a straight segment to (x, y) on a Path, or writes it as SVG path text: Line(3f, 4f) writes
 * L3.0,4.0.
 */
package com.quavevex.hoangviet.drawlibrary.actions

import android.graphics.Path
import java.io.Writer

class Line(val x: Float, val y: Float) : Action {
    override fun perform(path: Path) {
        path.lineTo(x, y)
    }

    override fun perform(writer: Writer) {
        writer.write("L$x,$y")
    }
}
