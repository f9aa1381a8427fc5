/*
 * Base class that makes every subclass Serializable, so these models can be passed as serialized
 * values.
 */
package com.quavevex.hoangviet.domain.models

import java.io.Serializable

open class DomainModel : Serializable {
}
