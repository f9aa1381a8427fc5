/*
 * Extends the screen recorder with preset audio, video and notification settings and chooses an
 * output target by OS level. From Android 10 the recording goes to a MediaStore video row created
 * in setOutputPaths; on earlier versions it goes to a file in a local record folder. After
 * recording, updateGallery makes the result visible, either by clearing the pending flag on that
 * MediaStore row or by scanning the file path. setOutputPaths should run before updateGallery,
 * since the latter reuses the values and URI it stores.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.record.HBRecorder
import com.quavevex.hoangviet.cleanarchitecture.record.HBRecorderListener
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil

class CustomHbRecorder constructor(val context: Context, listener: HBRecorderListener) : HBRecorder(context, listener) {
    /**
     * These three hold the MediaStore row built in setOutputPaths and stay null below Android 10.
     */
    var resolver: ContentResolver? = null
    var contentValues: ContentValues? = null
    var mUri: Uri? = null

    fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setAudioBitrate(128000)
            setAudioSamplingRate(44100)
            recordHDVideo(true)
            isAudioEnabled(true)
            setNotificationSmallIcon(R.drawable.icon)
            setNotificationTitle(context.getString(R.string.record_notification_title))
            setNotificationDescription(context.getString(R.string.record_notification_des))
        }
    }

    fun setOutputPaths(fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = context.contentResolver
            contentValues = ContentValues()
            contentValues?.let {
                it.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, "Movies/SmartBoard-1.0.0")
                it.put(MediaStore.Video.Media.TITLE, fileName)
                it.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                it.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            }
            // insert returns the new row's URI, or null if the insert fails, and that value is
            // handed to the recorder as is.
            mUri = resolver?.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            setFileName(fileName)
            setOutputUri(mUri)
        } else {
            FileUtil.createFolderRecord()
            setOutputPath(Define.File.ROOT_VIDEO)
        }
        setFileName(fileName)
    }

    fun updateGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Even with a URI set, versions below Android 10 fall back to a file scan, because
            // only the MediaStore path uses the pending flag.
            if (wasUriSet()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    updateGalleryUri()
                } else {
                    refreshGalleryFile()
                }
            } else {
                refreshGalleryFile()
            }
        }
    }

    // Scans the recorded file path so it shows up in the gallery
    private fun refreshGalleryFile() {
        MediaScannerConnection.scanFile(
            context, arrayOf(filePath), null
        ) { _, _ -> }
    }

    //For API >= 29
    private fun updateGalleryUri() {
        // contentValues must already have been filled by setOutputPaths on Android 10 or later, or
        // these calls throw.
        contentValues!!.clear()
        contentValues!!.put(MediaStore.Video.Media.IS_PENDING, 0)
        mUri?.let { context.contentResolver.update(it, contentValues, null, null) }
    }

}
