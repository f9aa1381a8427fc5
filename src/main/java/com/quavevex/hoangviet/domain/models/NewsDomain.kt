/*
 * This is a plain class rather than a data class, so two instances are equal only by reference,
 * not by id and description.
 */
package com.quavevex.hoangviet.domain.models

class NewsDomain(
    val id : Int? = null,
    val description : String? = null
) : DomainModel()
