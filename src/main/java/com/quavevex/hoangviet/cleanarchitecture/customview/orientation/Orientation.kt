/*
 * Contract for a pair of width and height scale factors.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.orientation

interface Orientation {
    val widthScale: Float
    val heightScale: Float
}
