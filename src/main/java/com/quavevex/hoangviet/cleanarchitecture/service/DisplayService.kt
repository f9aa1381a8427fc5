package com.quavevex.hoangviet.cleanarchitecture.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment
import com.quavevex.hoangviet.domain.models.enums.LiveStreamType
import rtmpstream.RtmpStreamClient

/**
 * Streams the screen to the RTMP URL in the "endpoint" extra, in the foreground under the stream
 * notification. Start it after setData has received the screen-capture consent; the callback given
 * to init hears CONNECTED, and DISCONNECT when the connection fails or drops (not on stopService).
 */
class DisplayService : Service() {
    private var rtmpStreamClient: RtmpStreamClient? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(HomeFragment.NOTIFICATION_ID, createNotification())
        val endpoint = intent?.getStringExtra("endpoint")
        val data = resultData
        if (endpoint != null && data != null && rtmpStreamClient == null) {
            // The consent can open one capture only.
            resultData = null
            val mediaProjection = (getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                .getMediaProjection(resultCode, data)
            rtmpStreamClient = RtmpStreamClient(connectionListener).also {
                it.startStream(mediaProjection, endpoint)
            }
        }
        return START_NOT_STICKY
    }

    private fun createNotification(): Notification {
        createChannel(this)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.stream_title))
            .setContentText(getString(R.string.stream_des))
            .setOngoing(true)
            .build()
    }

    override fun onDestroy() {
        rtmpStreamClient?.stopStream()
        rtmpStreamClient = null
        streaming = false
        super.onDestroy()
    }

    private val connectionListener = object : RtmpStreamClient.ConnectionListener {
        override fun onConnectionSuccess() {
            streaming = true
            callback?.invoke(LiveStreamType.CONNECTED)
        }

        override fun onConnectionFailed(reason: String) {
            onDisconnect()
        }

        override fun onDisconnect() {
            streaming = false
            callback?.invoke(LiveStreamType.DISCONNECT)
        }
    }

    companion object {
        const val CHANNEL_ID = "stream"
        private lateinit var appContext: Context
        private var callback: ((LiveStreamType) -> Unit)? = null
        private var resultCode = 0
        private var resultData: Intent? = null
        @Volatile
        private var streaming = false

        /**
         * callback is called off the main thread.
         */
        fun init(context: Context, callback: (LiveStreamType) -> Unit) {
            appContext = context.applicationContext
            this.callback = callback
        }

        fun isStreaming(): Boolean = streaming

        /**
         * The channel that the stream's notifications post in, the service's and Home's (Android 8+).
         */
        fun createChannel(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.stream_title), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }

        /**
         * This service only streams; it never records to a file.
         */
        fun isRecording(): Boolean = false

        /**
         * The screen-capture consent request; its result goes to setData.
         */
        fun sendIntent(): Intent =
            (appContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                .createScreenCaptureIntent()

        fun setData(resultCode: Int, data: Intent) {
            this.resultCode = resultCode
            resultData = data
        }
    }
}
