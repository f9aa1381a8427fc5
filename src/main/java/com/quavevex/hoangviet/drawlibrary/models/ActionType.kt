package com.quavevex.hoangviet.drawlibrary.models

/**
 * What MyCanvas asks the text layer to replay from its own history.
 */
enum class ActionType {
    UNDO, REDO, UNDO_REMOVE
}
