/*
 * Holds an optional access token as a serializable domain model, null by default.
 */
package com.quavevex.hoangviet.domain

import com.quavevex.hoangviet.domain.models.DomainModel

data class GoogleToken(val accessToken : String? = null) : DomainModel()
