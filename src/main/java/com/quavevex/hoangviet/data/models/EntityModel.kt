/*
 * Empty open base class that lets the entity classes share one supertype.
 */
package com.quavevex.hoangviet.data.models

open class EntityModel
