// Stand-in for the foreground service of a screen recorder library, which no registry here serves:
// it holds the recording notification and writes the output file empty, as there is no encoder
// here. HBRecorder starts, pauses, resumes and stops it.
package com.quavevex.hoangviet.cleanarchitecture.record

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.ResultReceiver
import androidx.core.app.NotificationCompat
import java.io.File

/**
 * An action-less start intent, arriving while no recording has started, begins one: it posts the
 * notification, creates the output and keeps the receiver; a pause or resume before that stops the
 * service, and a later one only rewrites the notification text. A second start is ignored. A
 * failed start reports an error without keeping the receiver, so onDestroy sends no completion.
 */
class ScreenRecordService : Service() {
    private var receiver: ResultReceiver? = null
    private var icon = 0
    private var title = ""
    private var description = ""

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when {
            intent == null -> Unit
            receiver == null -> if (intent.action == null) start(intent) else stopSelf()
            intent.action != null -> showNotification(isPaused = intent.action == ACTION_PAUSE)
        }
        return START_NOT_STICKY
    }

    private fun start(intent: Intent) {
        icon = intent.getIntExtra(EXTRA_ICON, android.R.drawable.presence_video_online)
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        description = intent.getStringExtra(EXTRA_DESCRIPTION).orEmpty()
        showNotification(isPaused = false)
        val resultReceiver = intent.getParcelableExtra<ResultReceiver>(EXTRA_RECEIVER)
        try {
            val uri = intent.getParcelableExtra<Uri>(EXTRA_OUTPUT_URI)
            if (uri != null) {
                contentResolver.openOutputStream(uri, "w")?.close()
            } else {
                File(intent.getStringExtra(EXTRA_FILE_PATH)!!).apply { parentFile?.mkdirs() }.writeBytes(ByteArray(0))
            }
            receiver = resultReceiver
            resultReceiver?.send(RESULT_START, null)
        } catch (e: Exception) {
            resultReceiver?.send(RESULT_ERROR, Bundle().apply {
                putInt(EXTRA_ERROR_CODE, ERROR_OUTPUT)
                putString(EXTRA_ERROR_REASON, e.toString())
            })
            stopSelf()
        }
    }

    private fun showNotification(isPaused: Boolean) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Screen recording", NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(if (isPaused) "Paused" else description)
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * Only a recording that started reports its completion.
     */
    override fun onDestroy() {
        receiver?.send(RESULT_COMPLETE, null)
        receiver = null
        super.onDestroy()
    }

    companion object {
        const val ACTION_PAUSE = "record.PAUSE"
        const val ACTION_RESUME = "record.RESUME"
        const val EXTRA_OUTPUT_URI = "outputUri"
        const val EXTRA_FILE_PATH = "filePath"
        const val EXTRA_ICON = "icon"
        const val EXTRA_TITLE = "title"
        const val EXTRA_DESCRIPTION = "description"
        const val EXTRA_RECEIVER = "receiver"
        const val EXTRA_ERROR_CODE = "errorCode"
        const val EXTRA_ERROR_REASON = "reason"
        const val RESULT_START = 1
        const val RESULT_COMPLETE = 2
        const val RESULT_ERROR = 3
        const val ERROR_OUTPUT = 1
        private const val CHANNEL_ID = "screen_record"
        private const val NOTIFICATION_ID = 1999
    }
}
