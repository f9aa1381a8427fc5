/*
 * Holds an optional id and stream URL, both null by default, as a domain model.
 */
package com.quavevex.hoangviet.domain.models

data class YoutubeLive(val id: String? = null, val streamUrl: String? = null) : DomainModel()
