package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.MenuEntity
import com.quavevex.hoangviet.domain.models.Menu
import com.quavevex.hoangviet.domain.models.enums.MenuType
import javax.inject.Inject

class MenuMapper @Inject constructor() : DataMapper<Menu, MenuEntity>() {

  override fun mapToDomain(entityModel: MenuEntity): Menu {
    // isNew is derived, not stored: true only when the type is MenuType.DRAW.
    return Menu(
      type = entityModel.type,
      isNew = entityModel.type == MenuType.DRAW
    )
  }

  override fun mapToEntity(domainModel: Menu): MenuEntity {
    TODO("Not yet implemented")
  }
}
