/*
 * Holds a creation time string and a file name; unlike the other models here, it does not extend
 * DomainModel.
 */
package com.quavevex.hoangviet.domain.models

data class Note(
        val timeCreate: String,
        var fileName: String
)
