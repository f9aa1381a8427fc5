/*
 * Lists the three save modes: note only, everything, or normal save.
 */
package com.quavevex.hoangviet.domain.models.enums

enum class SaveType {
    SAVE_ONLY_NOTE, SAVE_ALL, NORMAL_SAVE
}
