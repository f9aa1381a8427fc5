/*
 * Fetches news through GetNewsUseCase and publishes either the use case's response or an ERROR
 * response on newsLiveData. Observers therefore always get a ListLoadMoreResponse, even on
 * failure.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.news

import androidx.lifecycle.MutableLiveData
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import com.quavevex.hoangviet.cleanarchitecture.extensions.backgroundThreadProcess
import com.quavevex.hoangviet.domain.models.NewsDomain
import com.quavevex.hoangviet.domain.models.base.BaseError
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse
import com.quavevex.hoangviet.domain.models.base.ResponseType
import com.quavevex.hoangviet.domain.usecases.GetNewsUseCase
import javax.inject.Inject

class NewsViewModel @Inject constructor(private val getNewsUseCase: GetNewsUseCase) : BaseViewModel() {

    val newsLiveData = MutableLiveData<ListLoadMoreResponse<NewsDomain>>()

    fun fetchNews() {
        // The subscription goes into BaseViewModel's compositeDisposable.
        compositeDisposable.add(backgroundThreadProcess(getNewsUseCase.execute()).subscribe({
            newsLiveData.value = it
        }, {
            // A throwable without a message becomes an error with an empty message.
            newsLiveData.value = ListLoadMoreResponse(ResponseType.ERROR, error = BaseError(it.message ?: ""))
        }))
    }
}
