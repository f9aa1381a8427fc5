package com.quavevex.hoangviet.domain.models.base

/**
 * An error the screens show; forceLogout asks the screen to drop the session it used.
 */
class BaseError(val message: String, val forceLogout: Boolean = false)
