/*
 * Gives each save button choice a fixed integer code, so its stored value does not shift if the
 * constants are reordered.
 */
package com.quavevex.hoangviet.domain.models.enums

enum class SaveButtonType(val code: Int) {
    NOTE(0),
    VIDEO(1),
    ALL(2)
}
