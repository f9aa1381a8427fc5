/*
 * Writes bitmaps as quality-100 JPEGs under the public Pictures directory and returns their paths.
 * getBitmapByView captures a view, saveImage stores PDF pages in Define.File.PDF_DIRECTORY, and
 * saveImageBoard stores images in per-board subfolders. Both save methods print write errors and
 * still return the intended path.
 */
package com.quavevex.hoangviet.cleanarchitecture.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import java.io.File
import java.io.FileOutputStream

object ImageUtil {
    /**
     * Resolved once, when the object is first used.
     */
    val rootImage: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    fun getBitmapByView(parentView: View): Bitmap {
        // The view must already be laid out. A zero width or height makes createBitmap throw.
        // RGB_565 keeps no alpha.
        val inputBmp = Bitmap.createBitmap(
            parentView.width, parentView.height,
            Bitmap.Config.RGB_565
        )
        parentView.draw(Canvas(inputBmp))
        return inputBmp

    }

    fun saveImage(fileName: String, bitmap: Bitmap): String {
        val saveFolder = File(rootImage, Define.File.PDF_DIRECTORY)
        if (!saveFolder.exists()) {
            // mkdir creates only this one level under Pictures.
            saveFolder.mkdir()
        }
        val savePath = File(saveFolder, "$fileName.jpeg")
        try {
            if (!savePath.exists()) {
                savePath.createNewFile()
            }
            FileOutputStream(savePath).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return savePath.path
    }

    /**
     * The layout is <Pictures>/<parentName>/<fileName>/<fileName>_<position>[_thumbnail].jpeg. For
     * example, "p", "n", 2 and a thumbnail give p/n/n_2_thumbnail.jpeg. An existing image is
     * overwritten.
     */
    fun saveImageBoard(
        parentName: String,
        fileName: String,
        bitmap: Bitmap,
        position: Int,
        isThumbnail: Boolean = false
    ): String {
        val parentFolder = File(rootImage, parentName)
        if (!parentFolder.exists()) {
            parentFolder.mkdir()
        }

        val savePath = File(parentFolder, fileName)
        if (!savePath.exists()) {
            savePath.mkdir()
        }

        var imageFile: File = if (isThumbnail) {
            File(savePath, "${fileName}_${position}_thumbnail.jpeg")
        } else {
            File(savePath, "${fileName}_$position.jpeg")
        }
        try {
            if (!imageFile.exists()) {
                imageFile.createNewFile()
            }
            FileOutputStream(imageFile).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imageFile.path
    }
}
