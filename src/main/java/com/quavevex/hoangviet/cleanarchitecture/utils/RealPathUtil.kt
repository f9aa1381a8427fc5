package com.quavevex.hoangviet.cleanarchitecture.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object RealPathUtil {
    fun getInstance() = this

    /**
     * The file-system path behind a file Uri, a primary-storage document or a provider that
     * exposes MediaStore's data column; null when there is none.
     */
    fun getRealPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        if (DocumentsContract.isDocumentUri(context, uri) && uri.authority == "com.android.externalstorage.documents") {
            val (volume, path) = DocumentsContract.getDocumentId(uri).split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            if (volume == "primary") {
                return "${Environment.getExternalStorageDirectory()}/$path"
            }
        }
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: IllegalArgumentException) {
            // The provider has no data column.
            null
        }
    }
}
