/*
 * Starts and ends live streams on Facebook and YouTube and reports the results through LiveData.
 * Each start flow runs repository or YouTube client calls through backgroundThreadProcess, stores
 * ids and STREAM_TYPE in sharePreference, and publishes a URL to streamUrlLiveData; failures
 * publish a BaseError with forceLogout set. The end flows read the ids the start flows saved
 * (FACEBOOK_LIVE_ID, BROAD_CAST_ID), so an end call only reaches an event that an earlier start
 * call recorded. The YouTube flow also owns a single-thread scheduler that polls stream status; it
 * is shared with cancelStreamYoutube and onCleared, along with a volatile flag that limits the
 * ingestion address to one post.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.quavevex.hoangviet.baseproject.extension.string
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import com.quavevex.hoangviet.cleanarchitecture.extensions.backgroundThreadProcess
import com.quavevex.hoangviet.cleanarchitecture.youtube.EventData
import com.quavevex.hoangviet.cleanarchitecture.youtube.YouTubeApi
import com.quavevex.hoangviet.cleanarchitecture.youtube.YouTubeNewSingleton
import com.quavevex.hoangviet.domain.models.HomeItem
import com.quavevex.hoangviet.domain.models.YoutubeLive
import com.quavevex.hoangviet.domain.models.base.BaseError
import com.quavevex.hoangviet.domain.models.enums.LoginType
import com.quavevex.hoangviet.domain.models.request.Cdn
import com.quavevex.hoangviet.domain.models.request.ContentDetails
import com.quavevex.hoangviet.domain.models.request.Snippet
import com.quavevex.hoangviet.domain.models.request.Status
import com.quavevex.hoangviet.domain.models.request.YoutubeLiveRequest
import com.quavevex.hoangviet.domain.repositories.HomeRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeViewModel @Inject constructor(val context: Context,
                                        private val homeRepository: HomeRepository
) : BaseViewModel() {
    /**
     * Replaced on every createYoutubeEventLive call, handed to checkStreamStatus, and shut down by
     * cancelStreamYoutube and onCleared.
     */
    private lateinit var mScheduleTaskExecutor: ScheduledExecutorService
    /**
     * Set on the polling thread and reset by whichever thread calls cancelStreamYoutube, so it is
     * volatile to keep reads current across threads.
     */
    @Volatile
    private var isIngestionAddressPosted = false
    var youtubeLive = MutableLiveData<YoutubeLive>()
    var homeItemLiveData = MutableLiveData<List<HomeItem>>()
    /**
     * Can carry a Facebook stream URL, a YouTube stream URL, an ingestion address, or the literal
     * "Error" from the Facebook failure path, so observers must tell these apart.
     */
    var streamUrlLiveData = MutableLiveData<String>()
    val endStreamLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val errorLiveData = MutableLiveData<BaseError>()
    /**
     * Kept apart from the base compositeDisposable so onCleared can clear the YouTube event
     * subscription itself.
     */
    private val compositeDisposableYouTube = CompositeDisposable()

    fun loadData() {
        // Uses value rather than postValue, so it must be called on the main thread.
        homeItemLiveData.value = homeRepository.getHomeItems()
    }

    @SuppressLint("CheckResult")
    fun getFacebookStreamUrl(facebookToken: String) {
        // The live id saved here is the one endFacebookStream later reads to build its end
        // request.
        compositeDisposable.add(
            backgroundThreadProcess(homeRepository.getFacebookStreamUrl(facebookToken)).subscribe(
                {
                    // A null result changes neither the preferences nor any LiveData.
                    it?.let {
                        sharePreference.put("FACEBOOK_LIVE_ID", it.id)
                        streamUrlLiveData.value = it.streamUrl
                        sharePreference.put("STREAM_TYPE", LoginType.FACEBOOK.name)
                    }
                }, { err ->
                    streamUrlLiveData.value = "Error"
                    // On failure, streamUrlLiveData gets the "Error" marker and STREAM_TYPE is
                    // blanked, so no stream type stays recorded.
                    sharePreference.put("STREAM_TYPE", "")
                    errorLiveData.value = BaseError(context.getString(R.string.error_try_again),
                        forceLogout = true)
                })
        )
    }

    @SuppressLint("CheckResult")
    fun endFacebookStream() {
        // Empty when no Facebook stream was started; then no request is sent and no LiveData
        // changes.
        val facebookID = sharePreference["FACEBOOK_LIVE_ID", String::class.java].orEmpty()
        if (facebookID.isNotEmpty()) {
            // The id is placed in the path, so id "123" gives ".../v9.0/123?end_live_video=true";
            // the token comes from FACEBOOK_TOKEN.
            compositeDisposable.add(
                backgroundThreadProcess(
                    homeRepository.endFacebookStreamUrl(
                        "https://graph.facebook.com/v9.0/$facebookID?end_live_video=true",
                        sharePreference["FACEBOOK_TOKEN", String::class.java].orEmpty()
                    )
                )
                    .subscribe({
                        // Only a non-null result marks the stream ended and blanks STREAM_TYPE.
                        it?.let {
                            endStreamLiveData.value = true
                            sharePreference.put("STREAM_TYPE", "")
                        }
                    }, { err ->
                        sharePreference.put("STREAM_TYPE", "")
                        errorLiveData.value = BaseError(context.getString(R.string.error_try_again),
                            forceLogout = true)
                    })
            )
        }
    }

    @SuppressLint("CheckResult")
    fun getYoutubeStreamUrl(serverAuthCode: String) {
        // Form fields of an OAuth 2.0 authorization-code exchange, which trades the server auth
        // code for an access token.
        val requestYoutubeTokenBody = mapOf(
            "client_id" to context.string(R.string.web_client_id),
            "client_secret" to context.string(R.string.client_secret),
            "code" to serverAuthCode,
            "redirect_uri" to context.string(R.string.redirect_uri),
            "grant_type" to "authorization_code"
        )
        // Fixed broadcast settings: an active 1080p, 60fps stream ingested over RTMP.
        val body = YoutubeLiveRequest(
            status = Status("active"),
            snippet = Snippet("Video stream by Smart Board", "Smart Board"),
            cdn = Cdn("60fps", "rtmp", "1080p"),
            contentDetails = ContentDetails(true)
        )
        val callGetYoutubeToken = homeRepository.googleAccessToken(
            "https://oauth2.googleapis.com/token",
            requestYoutubeTokenBody)

        // flatMap starts the stream request only after the token response arrives; a null access
        // token is sent as an empty string instead of failing here.
        val callGetStreamUrl = callGetYoutubeToken.flatMap {
            homeRepository.getYoutubeStreamUrl(it.accessToken ?: "", body)
        }
        // A failure in either request reaches the single error handler below.
        compositeDisposable.add(
            backgroundThreadProcess(
                callGetStreamUrl
            ).subscribe({
                it?.let {
                    streamUrlLiveData.value = it.streamUrl
                }
            }, { err ->
                errorLiveData.value = BaseError(context.getString(R.string.error_try_again),
                    forceLogout = true)
            })
        )
    }

    @SuppressLint("CheckResult")
    fun createYoutubeEventLive() {
        // A new executor is created on each call and replaces the field that cancelStreamYoutube
        // shuts down, so the earlier event is cancelled first. That also resets the flag, which a
        // stream that went live and ended leaves set, so each new event posts its address.
        if (::mScheduleTaskExecutor.isInitialized) cancelStreamYoutube()
        // A single thread means polling ticks never overlap.
        mScheduleTaskExecutor =
            Executors.newSingleThreadScheduledExecutor()
        // Read once here and captured by both client creations below.
        val userEmail = sharePreference["GOOGLE_ACCOUNT_NAME", String::class.java]

        val createYoutubeEvent =
            Observable.fromCallable<EventData> {
                val youTubeSingleton =
                    YouTubeNewSingleton.newInstance(
                        userEmail,
                        context
                    )
                val youtube = youTubeSingleton.youtube
                // The description carries the creation time, so events created at different
                // seconds are told apart.
                val now = Date().toString()
                val broadcastTitle = "Event - $now"
                val broadcastDescription = "A live streaming event - $now"
                YouTubeApi.createLiveEvent(youtube, broadcastDescription, broadcastTitle)
                YouTubeApi.getLiveCurrentEvent(youtube)
            }.map { eventData: EventData ->
                val youTubeSingleton =
                    YouTubeNewSingleton.newInstance(
                        userEmail,
                        context
                    )
                val youtube = youTubeSingleton.youtube
                // Saved so endYoutubeStream can end this broadcast later.
                sharePreference.put("BROAD_CAST_ID", eventData.event.id)
                sharePreference.put("STREAM_TYPE", LoginType.GOOGLE.name)
                // Poll the stream status every 2 seconds until the ingestion address is published
                mScheduleTaskExecutor
                    .scheduleAtFixedRate(
                        {
                            // IOException is caught inside the task because, with
                            // scheduleAtFixedRate, any exception that escapes a run suppresses all
                            // later runs.
                            try {
                                // Without a stream id, each tick does nothing and no address is
                                // posted.
                                if (eventData.streamId != null) {
                                    Log.d("myLog", "checkStreamStatus")
                                    YouTubeApi.checkStreamStatus(
                                        youtube,
                                        eventData.event.id,
                                        eventData.streamId,
                                        mScheduleTaskExecutor
                                    )
                                    // The task repeats every 2 seconds, but this flag lets the
                                    // ingestion address be posted only once per event.
                                    // A new event starts with it reset; a tick still running after
                                    // its executor was shut down posts nothing.
                                    if (!isIngestionAddressPosted && !mScheduleTaskExecutor.isShutdown) {
                                        Log.d("myLog", "isGettingEventData")
                                        isIngestionAddressPosted = true
                                        // postValue is required because this runs on the executor
                                        // thread, not the main thread.
                                        streamUrlLiveData.postValue(eventData.ingestionAddress)
                                    }
                                }
                            } catch (e: IOException) {
                                Log.d("myLog", e.toString())
                            }
                        },
                        0,
                        2,
                        TimeUnit.SECONDS
                    )
            }
        // The success callback is empty because the polling task posts the address, not this
        // subscription.
        compositeDisposableYouTube.add(
            backgroundThreadProcess(
                createYoutubeEvent
            ).subscribe({
            }, { err ->
                sharePreference.put("STREAM_TYPE", "")
                // Any failure while creating or reading the event is shown as a permission error,
                // and STREAM_TYPE is blanked.
                errorLiveData.value = BaseError(context.getString(R.string.youtube_not_permission), forceLogout = true)
            })
        )
    }

    @SuppressLint("CheckResult")
    fun endYoutubeStream() {
        // The end call blocks, so it is wrapped in fromCallable; it targets the BROAD_CAST_ID that
        // createYoutubeEventLive saved.
        val endStreamObservable =  Observable.fromCallable {
            val userEmail =
                sharePreference["GOOGLE_ACCOUNT_NAME", String::class.java]
            val youTubeSingleton =
                YouTubeNewSingleton.newInstance(
                    userEmail,
                    context
                )
            YouTubeApi.endEvent(youTubeSingleton.youtube, sharePreference["BROAD_CAST_ID", String::class.java])
        }

        compositeDisposable.add(backgroundThreadProcess(endStreamObservable).subscribe(
            {
                // Both outcomes blank STREAM_TYPE; only success sets endStreamLiveData.
                endStreamLiveData.value = true
                sharePreference.put("STREAM_TYPE", "")

            }, { err ->
                sharePreference.put("STREAM_TYPE", "")
                errorLiveData.value = BaseError(context.getString(R.string.error_try_again),
                    forceLogout = true)
            }
        ))
    }

    /**
     * Needs the executor to exist, which createYoutubeEventLive guarantees by checking
     * isInitialized first. Shutdown stops future ticks but lets a running tick finish, and that
     * tick's isShutdown check keeps it from posting.
     */
    fun cancelStreamYoutube() {
        mScheduleTaskExecutor.shutdown()
        isIngestionAddressPosted = false
    }

    /**
     * Stops polling when the view model goes away; the isInitialized guard covers the case where
     * no YouTube event was ever created.
     */
    override fun onCleared() {
        compositeDisposableYouTube.clear()
        if (::mScheduleTaskExecutor.isInitialized) mScheduleTaskExecutor.shutdown()
        super.onCleared()
    }
}
