/*
 * Holds a single mutable image int as a serializable domain model.
 */
package com.quavevex.hoangviet.domain.models

data class HomeItem(
        var image : Int
) : DomainModel()
