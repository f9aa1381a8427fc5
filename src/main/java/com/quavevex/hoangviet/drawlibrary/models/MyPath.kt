package com.quavevex.hoangviet.drawlibrary.models

import android.graphics.Path
import com.quavevex.hoangviet.drawlibrary.actions.Action
import com.quavevex.hoangviet.drawlibrary.actions.Line
import com.quavevex.hoangviet.drawlibrary.actions.Move
import com.quavevex.hoangviet.drawlibrary.actions.Quad
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.LinkedList

/**
 * A Path that records its own moves, so that it can be saved (Serializable, SVG) and rebuilt.
 * Equality stays identity: a stroke is a key of the canvases' path maps.
 */
class MyPath : Path(), Serializable {

    val actions = LinkedList<Action>()

    override fun reset() {
        actions.clear()
        super.reset()
    }

    override fun moveTo(x: Float, y: Float) {
        actions.add(Move(x, y))
        super.moveTo(x, y)
    }

    override fun lineTo(x: Float, y: Float) {
        actions.add(Line(x, y))
        super.lineTo(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        actions.add(Quad(x1, y1, x2, y2))
        super.quadTo(x1, y1, x2, y2)
    }

    /**
     * The native path is not serialized: it is rebuilt by replaying the recorded actions.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(inputStream: ObjectInputStream) {
        inputStream.defaultReadObject()
        val recorded = ArrayList(actions)
        actions.clear()
        recorded.forEach { it.perform(this) }
    }
}
