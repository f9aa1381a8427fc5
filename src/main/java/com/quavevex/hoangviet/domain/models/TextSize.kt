/*
 * Pairs a float text size with a mutable selection flag.
 */
package com.quavevex.hoangviet.domain.models

data class TextSize(
        var isSelected: Boolean = false,
        var textSize: Float
) : DomainModel() {
    /**
     * Mutates this instance in place rather than copying it, and returns it for chaining.
     */
    fun updateIsSelected(isSelected: Boolean): TextSize {
        this.isSelected = isSelected
        return this
    }
}
