package com.quavevex.hoangviet.cleanarchitecture.base.ui

import androidx.lifecycle.ViewModel
import com.quavevex.hoangviet.data.db.SharePreference
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * sharePreference is set by the generated factories right after the constructor returns.
 */
abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var sharePreference: SharePreference

    val compositeDisposable = CompositeDisposable()

    /**
     * The platform that is live now (a LoginType name), or "" when nothing streams.
     */
    val streamType: String
        get() = sharePreference["STREAM_TYPE", String::class.java] ?: ""

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
