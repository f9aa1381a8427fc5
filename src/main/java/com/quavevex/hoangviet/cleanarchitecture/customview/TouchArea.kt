/*
 * Which part of the frame a drag started on.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview

enum class TouchArea {
    OUT_OF_BOUNDS,
    CENTER,
    LEFT_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM
}
