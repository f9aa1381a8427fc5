/*
 * Converts a paged news response from entities to domain models, keeping the paging numbers, type,
 * error and loading flags while handing each list element to the injected NewsMapper.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.NewsEntity
import com.quavevex.hoangviet.domain.models.NewsDomain
import com.quavevex.hoangviet.domain.models.base.BaseListResponse
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse
import javax.inject.Inject

/**
 * NewsMapper maps one NewsEntity at a time; this class adds the surrounding list and paging
 * fields.
 */
class ListNewsMapper @Inject constructor(
  private val newsMapper: NewsMapper
): ListDataMapper<NewsDomain, NewsEntity>() {
  /**
   * Narrows the inherited nullable return type to non-null, so callers of this class always get a
   * response object, even when the entity's data is null.
   */
  override fun mapToDomain(
    entityModel: ListLoadMoreResponse<NewsEntity>
  ): ListLoadMoreResponse<NewsDomain> {
    // Null data or list stays null through safe calls and nullable cast.
    return ListLoadMoreResponse(
      type = entityModel.type,
      data = BaseListResponse(
        totalPages = entityModel.data?.totalPages,
        totalItems = entityModel.data?.totalItems,
        currentPage = entityModel.data?.currentPage,
        data = entityModel.data?.data?.map { newsMapper.mapToDomain(it) } as ArrayList<NewsDomain>?)
      , error = entityModel.error,
      isRefresh = entityModel.isRefresh,
      isLoadingMore = entityModel.isLoadingMore
    )
  }

  override fun mapToEntity(
    domainModel: ListLoadMoreResponse<NewsDomain>
  ): ListLoadMoreResponse<NewsEntity> {
    TODO("Not yet implemented")
  }
}
