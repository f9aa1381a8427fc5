/*
 * Pairs a timer value with a selection flag that is derived from a chosen timer.
 */
package com.quavevex.hoangviet.domain.models

data class LaserDuration(
        var isSelected: Boolean = false,
        var timer: Int
) : DomainModel() {
    /**
     * Selects only on an exact match: with timer 5, the argument 5 sets true and 3 sets false;
     * this same instance is returned.
     */
    fun updateSelected(timer: Int): LaserDuration {
        this.isSelected = this.timer == timer
        return this
    }
}
