/*
 * Declares conversion for paged list responses, where the element type inside ListLoadMoreResponse
 * is mapped rather than a single item.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.EntityModel
import com.quavevex.hoangviet.domain.models.DomainModel
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse

abstract class ListDataMapper<DM: DomainModel, EM: EntityModel> {

  /**
   * The domain result is nullable, so an implementation may return null in place of a response.
   */
  abstract fun mapToDomain(entityModel: ListLoadMoreResponse<EM>):
      ListLoadMoreResponse<DM>?

  abstract fun mapToEntity(domainModel: ListLoadMoreResponse<DM>):
    ListLoadMoreResponse<EM>

}
