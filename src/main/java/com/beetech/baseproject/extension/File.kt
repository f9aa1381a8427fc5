package com.beetech.baseproject.extension

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

private const val THUMBNAIL = "_thumbnail"
private const val SVG = "_svg"

/**
 * The page index in a saved note's file names: <name>_<index>.jpeg, <name>_<index>_thumbnail.jpeg
 * and <name>_<index>_svg.
 */
private val PAGE_INDEX = Regex("_(\\d+)(?:$THUMBNAIL)?(?:$SVG)?(?:\\.\\w+)?$")

/**
 * The duration in milliseconds, or 0 when the file cannot be read as media.
 */
fun File.getMediaDuration(context: Context): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, Uri.fromFile(this))
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
    } catch (e: RuntimeException) {
        0L
    } finally {
        retriever.release()
    }
}

fun File.isThumbnail(): Boolean = name.contains(THUMBNAIL)

/**
 * Sorts in place by page index, numerically (_2 before _10); files without one go last.
 */
fun Array<File>.sortSave() {
    sortBy { PAGE_INDEX.find(it.name)?.groupValues?.get(1)?.toIntOrNull() ?: Int.MAX_VALUE }
}

/**
 * Sorts in place, the most recently modified first.
 */
fun Array<File>.sortFileModifyDate() {
    sortByDescending { it.lastModified() }
}

/**
 * The page images, without thumbnails and svg files.
 */
fun List<File>.filterRawImage(): List<File> = filter { !it.isThumbnail() && !it.name.endsWith(SVG) }

fun List<File>.filterSvg(): List<File> = filter { it.name.endsWith(SVG) }

/**
 * The number of saved pages: every page has an svg file, and a page image only when it holds one.
 */
val List<File>.sizeRawSvg: Int
    get() = maxOf(filterRawImage().size, filterSvg().size)
