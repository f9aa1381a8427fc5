/*
 * Home screen item as an EntityModel, holding one mutable image Int.
 */
package com.quavevex.hoangviet.data.models

data class HomeItemEntity (
    var image: Int
) : EntityModel()
