/*
 * Wraps one mutable color Int so it can be passed as an EntityModel.
 */
package com.quavevex.hoangviet.data.models

data class ColorEntity (
    var color: Int
): EntityModel()
