/*
 * Serializable drawing step that can be replayed onto an android.graphics.Path or written out
 * through a Writer.
 */
package com.quavevex.hoangviet.drawlibrary.actions

import android.graphics.Path

import java.io.IOException
import java.io.Serializable
import java.io.Writer

interface Action : Serializable {
    fun perform(path: Path)
    @Throws(IOException::class)
    fun perform(writer: Writer)
}
