/*
 * Names the four kinds of editor content: brush drawing, text, image and emoji.
 */
package com.quavevex.hoangviet.domain.models.enums

enum class EditorType {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
