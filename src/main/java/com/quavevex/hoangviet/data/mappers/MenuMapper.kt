/*
 * Maps a MenuEntity to a domain Menu, copying the menu type and deriving the starting selection
 * flag from it.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.MenuEntity
import com.quavevex.hoangviet.domain.models.Menu
import com.quavevex.hoangviet.domain.models.enums.MenuType
import javax.inject.Inject

/**
 * Needs no dependencies and keeps no state, so one instance serves every menu entry.
 */
class MenuMapper @Inject constructor() : DataMapper<Menu, MenuEntity>() {

  override fun mapToDomain(entityModel: MenuEntity): Menu {
    // isSelected is derived, not stored: only the MenuType.DRAW entry starts selected.
    return Menu(
      type = entityModel.type,
      isSelected = entityModel.type == MenuType.DRAW
    )
  }

  override fun mapToEntity(domainModel: Menu): MenuEntity {
    TODO("Not yet implemented")
  }
}
