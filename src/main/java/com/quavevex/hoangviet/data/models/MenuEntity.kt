/*
 * Wraps one MenuType as an EntityModel; its type can be changed in place.
 */
package com.quavevex.hoangviet.data.models

import com.quavevex.hoangviet.domain.models.enums.MenuType

data class MenuEntity(
    var type: MenuType
) : EntityModel()
