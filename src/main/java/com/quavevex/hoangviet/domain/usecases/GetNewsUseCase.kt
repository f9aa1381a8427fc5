/*
 * Use-case contract whose execute returns news as one RxJava Single of a load-more list response.
 */
package com.quavevex.hoangviet.domain.usecases

import com.quavevex.hoangviet.domain.models.NewsDomain
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse

import io.reactivex.Single

interface GetNewsUseCase {
    fun execute(): Single<ListLoadMoreResponse<NewsDomain>>
}
