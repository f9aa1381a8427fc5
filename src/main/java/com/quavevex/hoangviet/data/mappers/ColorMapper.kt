/*
 * Converts a ColorEntity into the domain Color by copying its color value, and is provided by
 * constructor injection as the DataMapper for that pair of types.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.ColorEntity
import com.quavevex.hoangviet.domain.models.Color
import javax.inject.Inject

class ColorMapper @Inject constructor() : DataMapper<Color, ColorEntity>() {

  override fun mapToDomain(entityModel: ColorEntity): Color {
    return Color(
      color = entityModel.color,
    )
  }

  override fun mapToEntity(domainColor: Color): ColorEntity {
    TODO("Not yet implemented")
  }

}
