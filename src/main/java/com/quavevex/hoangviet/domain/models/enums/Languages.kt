/*
 * Pairs each selectable language with a code string; "vi" and "en" are ISO 639-1 language codes.
 */
package com.quavevex.hoangviet.domain.models.enums

enum class Languages(val code: String) {
    DEFAULT(""), VIETNAMESE("vi"), ENGLISH("en")
}
