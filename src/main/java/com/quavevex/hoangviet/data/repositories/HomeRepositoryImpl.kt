/*
 * Serves the home screen's data: a fixed item list built locally, plus Facebook live video,
 * YouTube live stream and Google token calls made through ApiService. Each network method returns
 * the ApiService Single with its response turned into a domain model by the matching mapper.
 * Errors from the call pass through map unchanged, and an exception thrown by a mapper becomes an
 * error of that Single. The class keeps no state beyond its injected collaborators.
 */
package com.quavevex.hoangviet.data.repositories

import com.quavevex.hoangviet.data.apiservice.ApiService
import com.quavevex.hoangviet.data.factory.DataFactory
import com.quavevex.hoangviet.data.mappers.FacebookLiveMapper
import com.quavevex.hoangviet.data.mappers.GoogleTokenMapper
import com.quavevex.hoangviet.data.mappers.HomeItemMapper
import com.quavevex.hoangviet.data.mappers.YoutubeLiveMapper
import com.quavevex.hoangviet.domain.GoogleToken
import com.quavevex.hoangviet.domain.models.FacebookLive
import com.quavevex.hoangviet.domain.models.HomeItem
import com.quavevex.hoangviet.domain.models.YoutubeLive
import com.quavevex.hoangviet.domain.models.request.YoutubeLiveRequest
import com.quavevex.hoangviet.domain.repositories.HomeRepository
import io.reactivex.Single
import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val homeItemMapper: HomeItemMapper,
    private val facebookLiveMapper: FacebookLiveMapper,
    private val youtubeLiveMapper: YoutubeLiveMapper,
    private val googleTokenMapper: GoogleTokenMapper
) : HomeRepository {

    /**
     * Built synchronously from DataFactory with no network call, and each entry is mapped one to
     * one in the same order.
     */
    override fun getHomeItems(): List<HomeItem> =
        DataFactory.listHomeItem().map { homeItemMapper.mapToDomain(it) }

    override fun getFacebookStreamUrl(facebookToken: String): Single<FacebookLive> {
        // Queries the Graph API live videos endpoint with the LIVE_NOW argument and the caller's
        // token.
        return apiService.getFacebookStream(
            "https://graph.facebook.com/v9.0/me/live_videos",
            "LIVE_NOW",
            facebookToken
        ).map {
                facebookLiveMapper.mapToDomain(it)
            }
    }

    override fun endFacebookStreamUrl(url: String, facebookToken: String): Single<FacebookLive> {
        return apiService.endFacebookStream(url, facebookToken).map {
            facebookLiveMapper.mapToDomain(it)
        }
    }

    override fun getYoutubeStreamUrl(
        youtubeToken: String,
        youtubeLiveRequest: YoutubeLiveRequest
    ): Single<YoutubeLive> {
        // The token gets a Bearer prefix, and the part list asks for the snippet, status,
        // contentDetails, cdn and id sections that YoutubeLiveEntity has fields for.
        return apiService.getYoutubeStream(
            "https://youtube.googleapis.com/youtube/v3/liveStreams",
            "Bearer $youtubeToken",
            "snippet,status,contentDetails,cdn,id",
            youtubeLiveRequest
        ).map {
            youtubeLiveMapper.mapToDomain(it)
        }
    }

    override fun googleAccessToken(
        url: String,
        queryMap: Map<String, Any>
    ): Single<GoogleToken> {
        // Both the token endpoint URL and its query parameters come from the caller, so this
        // method only forwards them and maps the result.
        return apiService.googleAccessToken(url, queryMap).map {
            googleTokenMapper.mapToDomain(it)
        }
    }
}
