/*
 * Declares the home data contract: getHomeItems returns its list synchronously, while the stream
 * and token calls return an RxJava Single that delivers one result or an error.
 */
package com.quavevex.hoangviet.domain.repositories

import com.quavevex.hoangviet.domain.GoogleToken
import com.quavevex.hoangviet.domain.models.FacebookLive
import com.quavevex.hoangviet.domain.models.HomeItem
import com.quavevex.hoangviet.domain.models.YoutubeLive
import com.quavevex.hoangviet.domain.models.request.YoutubeLiveRequest

import io.reactivex.Single

interface HomeRepository {
    fun getHomeItems(): List<HomeItem>

    fun getFacebookStreamUrl(facebookToken: String): Single<FacebookLive>

    fun getYoutubeStreamUrl(
        youtubeToken: String,
        youtubeLiveRequest: YoutubeLiveRequest
    ): Single<YoutubeLive>

    fun endFacebookStreamUrl(url: String, facebookToken: String): Single<FacebookLive>

    /**
     * Exchanges the given query map at the given URL for a Google access token.
     */
    fun googleAccessToken(url: String, queryMap: Map<String, Any>): Single<GoogleToken>
}
