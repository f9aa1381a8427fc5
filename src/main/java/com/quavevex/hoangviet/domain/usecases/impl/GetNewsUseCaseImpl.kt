/*
 * Implements GetNewsUseCase by handing the call straight to the injected NewsRepository, adding no
 * mapping or caching.
 */
package com.quavevex.hoangviet.domain.usecases.impl

import com.quavevex.hoangviet.domain.models.NewsDomain
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse
import com.quavevex.hoangviet.domain.repositories.NewsRepository
import com.quavevex.hoangviet.domain.usecases.GetNewsUseCase

import io.reactivex.Single

import javax.inject.Inject

/**
 * Built through javax.inject, so the dependency graph must bind a NewsRepository.
 */
class GetNewsUseCaseImpl @Inject constructor(
    private val newsRepository: NewsRepository
) : GetNewsUseCase {
    /**
     * Returns the repository's Single unchanged, so its errors and scheduling pass straight to the
     * caller.
     */
    override fun execute(): Single<ListLoadMoreResponse<NewsDomain>> {
        return newsRepository.getNews()
    }
}
