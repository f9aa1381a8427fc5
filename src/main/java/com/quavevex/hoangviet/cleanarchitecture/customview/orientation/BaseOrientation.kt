/*
 * Supplies fixed width and height scale factors for two layouts, Portrait and Landscape, each
 * overriding Orientation's properties.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.orientation

enum class BaseOrientation : Orientation {
    Portrait {
        override val widthScale: Float = 0.8f
        override val heightScale: Float = 0.55f
    },
    Landscape{
        override val widthScale: Float = 0.65f
        override val heightScale: Float = 0.8f
    }

}
