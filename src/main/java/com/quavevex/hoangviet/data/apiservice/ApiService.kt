/*
 * Retrofit endpoints whose results come back as RxJava Singles. Four of the five calls take a full
 * @Url, so each caller picks the host and path. Only getListNews uses a path relative to the
 * configured base URL. Query and header values go out exactly as passed.
 */
package com.quavevex.hoangviet.data.apiservice

import com.quavevex.hoangviet.data.models.FacebookLiveEntity
import com.quavevex.hoangviet.data.models.GoogleTokenEntity
import com.quavevex.hoangviet.data.models.NewsEntity
import com.quavevex.hoangviet.data.models.YoutubeLiveEntity
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse
import com.quavevex.hoangviet.domain.models.request.YoutubeLiveRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * Authorization header and part query travel alongside the JSON-serialised request body; the
     * caller supplies the complete header value.
     */
    @POST
    fun getYoutubeStream(@Url url: String,
                         @Header("Authorization") authHeader: String,
                         @Query("part") part : String,
                         @Body youtubeLiveRequest: YoutubeLiveRequest) : Single<YoutubeLiveEntity>

    /**
     * The status and access_token values travel as query parameters on a POST with no body.
     */
    @POST
    fun getFacebookStream(@Url url: String,
                          @Query("status") status : String,
                          @Query("access_token") accessToken : String) : Single<FacebookLiveEntity>

    @POST
    fun endFacebookStream(@Url url: String, @Query("access_token") accessToken : String): Single<FacebookLiveEntity>

    /**
     * Every map entry becomes its own query parameter, and each value is turned into a string.
     */
    @POST
    fun googleAccessToken(@Url url: String, @QueryMap queryMap: Map<String, Any>): Single<GoogleTokenEntity>

    /**
     * pageIndex and pageSize select the page; the entities come wrapped in ListLoadMoreResponse.
     */
    @GET("listNews")
    fun getListNews(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): Single<ListLoadMoreResponse<NewsEntity>>

}
