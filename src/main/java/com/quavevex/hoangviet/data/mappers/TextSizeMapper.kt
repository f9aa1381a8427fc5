package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.TextSizeEntity
import com.quavevex.hoangviet.domain.models.TextSize
import javax.inject.Inject

class TextSizeMapper @Inject constructor() : DataMapper<TextSize, TextSizeEntity>() {

  override fun mapToDomain(entityModel: TextSizeEntity): TextSize {
    // isSelected always starts false; selection state is never taken from the entity.
    return TextSize(
      isSelected = false,
      textSize = entityModel.textSize.toFloat()
    )
  }

  override fun mapToEntity(domainTextSize: TextSize): TextSizeEntity {
    TODO("Not yet implemented")
  }

}
