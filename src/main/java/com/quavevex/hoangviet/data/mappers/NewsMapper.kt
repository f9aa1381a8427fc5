/*
 * Converts a single NewsEntity into a NewsDomain; ListNewsMapper calls it once for each element of
 * a paged news list.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.NewsEntity
import com.quavevex.hoangviet.domain.models.NewsDomain
import javax.inject.Inject

class NewsMapper @Inject constructor(): DataMapper<NewsDomain, NewsEntity>()  {

  /**
   * Copies only id and description into the domain object.
   */
  override fun mapToDomain(entityModel: NewsEntity): NewsDomain {
    return NewsDomain(
      id = entityModel.id,
      description = entityModel.description
    )
  }

  override fun mapToEntity(domainModel: NewsDomain): NewsEntity {
    TODO("Not yet implemented")
  }

}
