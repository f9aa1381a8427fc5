/*
 * Lists the two supported sign-in providers, Facebook and Google.
 */
package com.quavevex.hoangviet.domain.models.enums

enum class LoginType {
    FACEBOOK, GOOGLE
}
