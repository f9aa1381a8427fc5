/*
 * Maps a HomeItemEntity to a domain HomeItem built from the entity's image value.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.HomeItemEntity
import com.quavevex.hoangviet.domain.models.HomeItem
import javax.inject.Inject

class HomeItemMapper @Inject constructor(): DataMapper<HomeItem, HomeItemEntity>() {

  override fun mapToDomain(entityModel: HomeItemEntity): HomeItem {
    // The image is passed by position, so it fills HomeItem's first constructor parameter.
    return HomeItem(entityModel.image)
  }

  override fun mapToEntity(domainModel: HomeItem): HomeItemEntity {
    TODO("Not yet implemented")
  }

}
