/*
 * Collects the app's file helpers: a PDF picker intent, rendering each PDF page to a JPEG through
 * ImageUtil.saveImage, mapping files to Note models, and recursive delete and copy. Copying enters
 * at copyFolder, which hands off to copyDirectory or copyFile, and copyDirectory calls copyFolder
 * again for each child. Videos are linked to note names as <name>.mp4 under
 * Define.File.ROOT_VIDEO, and getFileVideoByName, renameFile, shareVideo and checkFileAvailable
 * all depend on that naming. The object holds no state of its own.
 */
package com.quavevex.hoangviet.cleanarchitecture.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log
import androidx.core.content.FileProvider
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.domain.models.Note
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object FileUtil {
    /**
     * Builds an ACTION_GET_CONTENT request limited to the PDF MIME type and wraps it in a chooser
     * titled "Select a file".
     */
    fun getFileChooser(): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.setDataAndType(
            Uri.parse(Environment.getExternalStorageDirectory().toString() + "/"),
            "application/pdf"
        )
        return Intent.createChooser(intent, "Select a file")
    }

    /**
     * Returns the saved JPEG paths in page order, one per page. Any exception stops the loop and
     * is only logged, so the caller gets the pages saved before the failure.
     */
    fun extractImageFromPdf(
        context: Context,
        mPathPdf: String?,
        fileDescriptor: ParcelFileDescriptor
    ): ArrayList<String> {
        val files = ArrayList<String>()
        try {
            val mPdfRenderer = PdfRenderer(fileDescriptor)
            val pageCount: Int = mPdfRenderer.pageCount
            for (i in 0 until pageCount) {
                val page: PdfRenderer.Page = mPdfRenderer.openPage(i)
                // Each page is drawn into a bitmap the size of the screen, whatever the page's own
                // size, over a white background.
                val bitmap = Bitmap.createBitmap(
                    context.resources.displayMetrics.widthPixels,
                    context.resources.displayMetrics.heightPixels, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage call.
                page.close()
                // The suffix is 1-based: page index 2 is saved as "<name>_3". With no path given,
                // a fixed prefix is used instead.
                val fileName: String = if (mPathPdf != null) {
                    getFileNameWithoutExtension(mPathPdf).orEmpty() + "_" + (i + 1)
                } else {
                    "SmartBoard-1.0.0_" + (i + 1)
                }
                files.add(ImageUtil.saveImage(fileName, bitmap))
            }
            mPdfRenderer.close()
        } catch (e: Exception) {
            Log.d("myLog", e.toString())
        }
        return files
    }

    /**
     * Keeps the text after the last "/" and removes every occurrence of Define.File.PDF_EXTENSION
     * from it. A path with no "/" is returned unchanged, extension included.
     */
    private fun getFileNameWithoutExtension(mPathPdf: String?): String? {
        var nameOfFile = mPathPdf
        if (mPathPdf != null) {
            if (mPathPdf.lastIndexOf("/") != -1) {
                nameOfFile = mPathPdf.substring(mPathPdf.lastIndexOf("/") + 1)
                nameOfFile = nameOfFile.replace(Define.File.PDF_EXTENSION, "")
            }
        }
        return nameOfFile
    }

    /**
     * mkdirs creates any missing levels of the Movies directory, and mkdir then adds the
     * Define.File.MAIN_CHILD folder inside it.
     */
    fun createFolderRecord() {
        val file: File = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
            Define.File.MAIN_CHILD
        )
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        if (!file.exists()) {
            file.mkdir()
        }
    }

    /**
     * The note's time is the file's last-modified time, formatted with DateUtil.DATE_FORMAT_24.
     */
    fun toNote(data: File): Note {
        val formattedTime = DateUtil.formatDate(
            DateUtil.DATE_FORMAT_24, Date(
                data.lastModified()
            )
        )
        return Note(formattedTime, data.name)
    }

    /**
     * Deletes children before their parent, because File.delete fails on a directory that is not
     * empty.
     */
    fun deleteFolder(fileDeleted: File) {
        if (fileDeleted.isDirectory) {
            for (subFolder in fileDeleted.listFiles()) {
                deleteFolder(subFolder)
            }
        }
        fileDeleted.delete()
    }

    /**
     * With isRenameVideo, the matching video <old name>.mp4 is renamed to <toName>.mp4 first. The
     * file itself keeps its parent folder. A missing source is skipped silently, and the results
     * of renameTo are ignored.
     */
    fun renameFile(fileFromName: File, toName: String, isRenameVideo: Boolean = false) {
        if (isRenameVideo) {
            val videoOfNoteName = fileFromName.name
            val videoOfNote = getFileVideoByName(videoOfNoteName)
            val videoOfNoteToName = getFileVideoByName(toName)
            if (videoOfNote.exists()) {
                videoOfNote.renameTo(videoOfNoteToName)
            }
        }

        val toFile = File(fileFromName.parentFile, toName)
        if (fileFromName.exists()) {
            fileFromName.renameTo(toFile)
        }
    }

    /**
     * Formats a duration in millis as mm:ss, prefixed with "-" when the duration is negative.
     */
    fun formatTimeInMillisToString(timeInMillis: Long): String {
        var timeInMillis = timeInMillis
        val sign: String
        if (timeInMillis < 0) {
            timeInMillis = abs(timeInMillis)
            sign = "-"
        } else {
            sign = ""
        }
        // Example: -65000 becomes 65000 with sign "-", so minutes = 1, seconds = 5 and the result
        // is "-01:05". Minutes are not capped, so 3600000 gives "60:00".
        val minutes = timeInMillis / TimeUnit.MINUTES.toMillis(1)
        val seconds =
            timeInMillis % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)
        val formatted = StringBuilder(20)
            .append(sign)
            .append(String.format("%02d", minutes))
            .append(String.format(":%02d", seconds))
        return try {
            formatted.toString().toByteArray(Charsets.UTF_8).toString(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            "00:00"
        }
    }

    /**
     * The FileProvider authority comes from R.string.file_provider and has to match the provider
     * the app declares. The read-permission flag lets the receiving app open the content URI.
     */
    fun shareVideo(activity: Activity, fileName: String) {
        val contentUri = FileProvider.getUriForFile(
            activity,
            activity.resources.getString(R.string.file_provider),
            File(Define.File.ROOT_VIDEO + fileName + ".mp4")
        )
        val iShare = Intent(Intent.ACTION_SEND)
        iShare.type = "*/*"
        iShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        iShare.putExtra(Intent.EXTRA_STREAM, contentUri)
        activity.startActivity(iShare)
    }

    /**
     * Returns null when the directory is missing, unreadable or empty. Because the comparison is
     * strict, a tie keeps the file listed first.
     */
    fun findLastFileModified(dirPath: String): File? {
        val dir = File(dirPath)
        val files = dir.listFiles()
        if (files == null || files.isEmpty()) {
            return null
        }
        var lastModifiedFile = files[0]
        for (i in 1 until files.size) {
            if (lastModifiedFile.lastModified() < files[i].lastModified()) {
                lastModifiedFile = files[i]
            }
        }
        return lastModifiedFile
    }

    /**
     * A directory is copied recursively and anything else byte for byte. An existing destination
     * file is overwritten.
     */
    @Throws(FileNotFoundException::class)
    fun copyFolder(source: File, destination: File) {
        if (source.isDirectory) {
            copyDirectory(source, destination)
        } else {
            copyFile(source, destination)
        }
    }

    @Throws(FileNotFoundException::class)
    private fun copyFile(sourceFile: File, destinationFile: File) {
        FileInputStream(sourceFile).use { `in` ->
            FileOutputStream(destinationFile).use { out ->
                val buffer =
                    ByteArray(1024)
                var length: Int
                // Copies in 1024-byte chunks until read returns -1 at end of stream. Both streams
                // are closed by use, even on failure.
                while (`in`.read(buffer).also { length = it } > 0) {
                    out.write(buffer, 0, length)
                }
            }
        }
    }

    @Throws(FileNotFoundException::class)
    private fun copyDirectory(sourceFolder: File, destinationFolder: File) {
        // mkdir creates only this one level, so the destination's parent has to exist already.
        // Recursion from the top makes sure it does.
        if (!destinationFolder.exists()) {
            destinationFolder.mkdir()
        }
        val subFolders = sourceFolder.list()

        for (folder in subFolders) {
            val sourceDir =
                File(sourceFolder, folder)
            val destinationDir =
                File(destinationFolder, folder)
            copyFolder(sourceDir, destinationDir)
        }
    }

    /**
     * @return true if this file name is available, i.e. it does not exist yet in the checked folders
     */
    fun checkFileAvailable(fileName: String, fileChecking: FileChecking): Boolean {
        // NOTE scans only the note folder, VIDEO only the video folder, and ALL scans both. Video
        // names are compared with ".mp4" added.
        var isFileAvaible = true
        val filesNote = File(Define.File.ROOT_NOTE).listFiles()
        val filesVideo = File(Define.File.ROOT_VIDEO).listFiles()

        if (fileChecking != FileChecking.VIDEO) {
            if (filesNote != null && filesNote.isNotEmpty()) {
                for (file in filesNote) {
                    if (file.name == fileName) {
                        isFileAvaible = false
                    }
                }
            }
        }

        // Once a note match is found, the video scan is skipped. For example, ALL with an existing
        // note "a" returns false without listing any videos.
        if (isFileAvaible && fileChecking != FileChecking.NOTE) {
            if (filesVideo != null && filesVideo.isNotEmpty()) {
                for (file in filesVideo) {
                    if (file.name == "$fileName.mp4") {
                        isFileAvaible = false
                    }
                }
            }
        }
        return isFileAvaible
    }

    fun getFileVideoByName(nameOfVideo: String): File {
        return File(Define.File.ROOT_VIDEO, "$nameOfVideo.mp4")
    }

    /**
     * The constant is sent across a Parcel as its name and rebuilt with valueOf, so both sides
     * need the same constant names.
     */
    enum class FileChecking : Parcelable {
        NOTE, VIDEO, ALL;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<FileChecking> {
            override fun createFromParcel(parcel: Parcel): FileChecking {
                // A null string read from the parcel throws here because of !!.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FileChecking?> {
                return arrayOfNulls(size)
            }
        }
    }
}
