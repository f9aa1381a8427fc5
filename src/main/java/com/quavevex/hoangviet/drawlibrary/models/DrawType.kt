package com.quavevex.hoangviet.drawlibrary.models

/**
 * One entry per user action on a board: a stroke (NORMAL), a path hidden by the eraser (CLEAR), a
 * text added (TEXT_EDITOR) or a text removed with its close button (TEXT_EDITOR_REMOVE).
 */
enum class DrawType {
    NORMAL, CLEAR, TEXT_EDITOR, TEXT_EDITOR_REMOVE
}
