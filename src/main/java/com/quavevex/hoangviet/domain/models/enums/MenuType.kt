/*
 * Lists the fifteen menu actions, covering drawing tools, inserted media, page and history
 * control, recording, saving and text editing.
 */
package com.quavevex.hoangviet.domain.models.enums

enum class MenuType {
    DRAW,
    LASER,
    ERASER,
    BACKGROUND_COLOR,
    IMAGE,
    PDF,
    VIDEO,
    NEW_PAGE,
    UNDO,
    REDO,
    RECORD,
    SAVE,
    SIGNATURE,
    STRETCH,
    TEXT_EDITOR
}
