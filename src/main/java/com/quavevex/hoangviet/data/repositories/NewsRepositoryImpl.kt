/*
 * Fetches news through ApiService and maps the response into a domain list wrapper used for
 * load-more paging.
 */
package com.quavevex.hoangviet.data.repositories

import com.quavevex.hoangviet.data.apiservice.ApiService
import com.quavevex.hoangviet.data.mappers.ListNewsMapper
import com.quavevex.hoangviet.domain.models.NewsDomain
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse
import com.quavevex.hoangviet.domain.repositories.NewsRepository
import io.reactivex.Single
import javax.inject.Inject

class NewsRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val listNewsMapper: ListNewsMapper
) : NewsRepository {
    override fun getNews(): Single<ListLoadMoreResponse<NewsDomain>> {
        // The arguments 1 and 10 are fixed, so every call requests the same slice of the news
        // list.
        return apiService.getListNews(1, 10).map { listNewsMapper.mapToDomain(it) }
    }
}
