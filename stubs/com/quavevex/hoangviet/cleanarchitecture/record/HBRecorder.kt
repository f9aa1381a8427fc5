// Stand-in for a screen recorder library (MediaProjection and an encoder in a foreground service),
// which no registry here serves: only the members this app calls, written from its callers.
// Recording runs in ScreenRecordService, which writes the output file empty, as there is no
// encoder here, and reports the start; stopping the service reports the completion.
package com.quavevex.hoangviet.cleanarchitecture.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.annotation.DrawableRes
import java.io.File

open class HBRecorder(context: Context, private val listener: HBRecorderListener) {
    private val appContext = context.applicationContext
    private var fileName = "recording_${System.currentTimeMillis()}"
    private var outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath
    private var outputUri: Uri? = null
    private var notificationSmallIcon = android.R.drawable.presence_video_online
    private var notificationTitle = ""
    private var notificationDescription = ""
    private var busyRecording = false

    private val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            when (resultCode) {
                ScreenRecordService.RESULT_START -> {
                    busyRecording = true
                    listener.HBRecorderOnStart()
                }
                ScreenRecordService.RESULT_COMPLETE -> {
                    busyRecording = false
                    listener.HBRecorderOnComplete()
                }
                ScreenRecordService.RESULT_ERROR -> {
                    busyRecording = false
                    listener.HBRecorderOnError(
                        resultData?.getInt(ScreenRecordService.EXTRA_ERROR_CODE) ?: 0,
                        resultData?.getString(ScreenRecordService.EXTRA_ERROR_REASON)
                    )
                }
            }
        }
    }

    /**
     * True from the reported start until the completion or an error.
     */
    val isBusyRecording: Boolean
        get() = busyRecording

    /**
     * The output file when no Uri was set.
     */
    val filePath: String
        get() = File(outputPath, "$fileName.mp4").absolutePath

    // The encoder settings have nothing to configure without an encoder.
    fun setAudioBitrate(audioBitrate: Int) {}

    fun setAudioSamplingRate(audioSamplingRate: Int) {}

    fun recordHDVideo(isHD: Boolean) {}

    fun isAudioEnabled(isAudioEnabled: Boolean) {}

    fun setNotificationSmallIcon(@DrawableRes icon: Int) {
        notificationSmallIcon = icon
    }

    fun setNotificationTitle(title: String) {
        notificationTitle = title
    }

    fun setNotificationDescription(description: String) {
        notificationDescription = description
    }

    fun setFileName(fileName: String) {
        this.fileName = fileName
    }

    fun setOutputUri(outputUri: Uri?) {
        this.outputUri = outputUri
    }

    fun setOutputPath(outputPath: String) {
        this.outputPath = outputPath
    }

    fun wasUriSet(): Boolean = outputUri != null

    /**
     * data and resultCode, the screen-capture consent, would open the capture; with no encoder to
     * take its frames it is not opened.
     */
    fun startScreenRecording(data: Intent, resultCode: Int, activity: Activity) {
        activity.startService(
            Intent(activity, ScreenRecordService::class.java)
                .putExtra(ScreenRecordService.EXTRA_OUTPUT_URI, outputUri)
                .putExtra(ScreenRecordService.EXTRA_FILE_PATH, filePath)
                .putExtra(ScreenRecordService.EXTRA_ICON, notificationSmallIcon)
                .putExtra(ScreenRecordService.EXTRA_TITLE, notificationTitle)
                .putExtra(ScreenRecordService.EXTRA_DESCRIPTION, notificationDescription)
                .putExtra(ScreenRecordService.EXTRA_RECEIVER, receiver)
        )
    }

    fun pauseScreenRecording() {
        appContext.startService(Intent(appContext, ScreenRecordService::class.java).setAction(ScreenRecordService.ACTION_PAUSE))
    }

    fun resumeScreenRecording() {
        appContext.startService(Intent(appContext, ScreenRecordService::class.java).setAction(ScreenRecordService.ACTION_RESUME))
    }

    fun stopScreenRecording() {
        appContext.stopService(Intent(appContext, ScreenRecordService::class.java))
    }
}
