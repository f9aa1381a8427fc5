/*
 * Moves an Observable's subscription work to the io scheduler and delivers its items on the
 * Android main thread.
 */
package com.quavevex.hoangviet.cleanarchitecture.extensions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.backgroundThreadProcess(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
