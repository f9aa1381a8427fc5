package com.quavevex.hoangviet.data.models

/**
 * A text size in sp, as a whole number.
 */
data class TextSizeEntity(
    var textSize: Int
) : EntityModel()
