/*
 * Contract for loading news as one RxJava Single of a load-more list response.
 */
package com.quavevex.hoangviet.domain.repositories

import com.quavevex.hoangviet.domain.models.NewsDomain
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse

import io.reactivex.Single

interface NewsRepository {
    fun getNews(): Single<ListLoadMoreResponse<NewsDomain>>
}
