/*
 * Pairs a color int with a mutable selection flag.
 */
package com.quavevex.hoangviet.domain.models

data class Color(
        var isSelected: Boolean = false,
        var color: Int
) : DomainModel() {
    /**
     * Sets the flag on this same instance and returns it, so callers can chain it, for example
     * inside a map.
     */
    fun updateIsSelected(isSelected: Boolean): Color {
        this.isSelected = isSelected
        return this
    }
}
