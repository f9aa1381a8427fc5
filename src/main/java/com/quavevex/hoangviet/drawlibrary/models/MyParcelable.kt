/*
 * Carries a canvas's strokes through saved instance state. writeToParcel writes the entry count,
 * then for each entry the serialized MyPath followed by six paint values. The private Parcel
 * constructor, reached only through CREATOR, reads them back in that order into a new map.
 */
package com.quavevex.hoangviet.drawlibrary.models

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * A canvas's saved state: its paths with their paint options, in map order (eraser positions index
 * into that order).
 */
class MyParcelable : View.BaseSavedState {

    var paths = LinkedHashMap<MyPath, PaintOptions>()

    constructor(superState: Parcelable) : super(superState)

    private constructor(source: Parcel) : super(source) {
        // The count written first bounds this loop, and each read must match writeToParcel value
        // for value; one read out of place shifts every value after it.
        repeat(source.readInt()) {
            val path = source.readSerializable() as MyPath
            val options = PaintOptions(
                source.readInt(), source.readFloat(), source.readFloat(),
                source.readInt() == 1, source.readInt() == 1
            )
            // isShowPath is not a constructor parameter, so it is read on its own after the five
            // constructor values.
            options.isShowPath = source.readInt() == 1
            paths[path] = options
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(paths.size)
        for ((path, options) in paths) {
            out.writeSerializable(path)
            out.writeInt(options.color)
            out.writeFloat(options.strokeWidth)
            out.writeFloat(options.strokeWidthEraser)
            // Booleans travel as ints, 1 for true; the reader checks for == 1.
            out.writeInt(if (options.isEraser) 1 else 0)
            out.writeInt(if (options.isLaser) 1 else 0)
            out.writeInt(if (options.isShowPath) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyParcelable> = object : Parcelable.Creator<MyParcelable> {
            override fun createFromParcel(source: Parcel) = MyParcelable(source)
            override fun newArray(size: Int) = arrayOfNulls<MyParcelable>(size)
        }
    }
}
