/*
 * Holds a single mutable color int as a serializable domain model.
 */
package com.quavevex.hoangviet.domain.models

data class EditorColor(var color : Int) : DomainModel()
