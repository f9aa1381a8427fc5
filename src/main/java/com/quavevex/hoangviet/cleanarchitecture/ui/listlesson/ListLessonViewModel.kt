/*
 * Holds the note and video file lists and their counts as LiveData for the lesson screens.
 * fetchListVideo and fetchListNote list a directory through singleIo and sort it with
 * sortFileModifyDate. They then set both the list and its size, or an empty list and 0 on error.
 * updateSizeVideo and updateSizeNote overwrite a count without touching the lists.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson

import androidx.lifecycle.MutableLiveData
import com.beetech.baseproject.extension.sortFileModifyDate
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import com.quavevex.hoangviet.cleanarchitecture.extensions.singleIo
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.cleanarchitecture.utils.ImageUtil
import java.io.File
import javax.inject.Inject

class ListLessonViewModel @Inject constructor() : BaseViewModel() {

    val fileNoteLiveData = MutableLiveData<List<File>>()
    val fileVideoLiveData = MutableLiveData<List<File>>()
    val sizeNote = MutableLiveData<Int>()
    val sizeVideo = MutableLiveData<Int>()

    fun fetchListVideo() {
        compositeDisposable.add(singleIo({
            // listFiles returns null when the path is not a readable directory. In that case the
            // success callback sets nothing, so earlier values stay in place.
            val files = File("${ImageUtil.rootImage}${Define.File.VIDEO_DIRECTORY}").listFiles()
            files?.sortFileModifyDate()
            return@singleIo files
        }, {
            it?.let {
                fileVideoLiveData.value = it.toList()
                sizeVideo.value = it.size
            }
        }, {
            // On error, both the list and the count are reset, so the fragment's header shows 0.
            fileVideoLiveData.value = emptyList()
            sizeVideo.value = 0
        })
        )
    }

    fun fetchListNote() {
        compositeDisposable.add(singleIo({
            // Notes are listed from the fixed ROOT_NOTE path, not from a path under
            // ImageUtil.rootImage like the videos.
            val files = File(Define.File.ROOT_NOTE).listFiles()
            files?.sortFileModifyDate()
            return@singleIo files
        }, {
            it?.let {
                fileNoteLiveData.value = it.toList()
                sizeNote.value = it.size
            }
        }, {
            fileNoteLiveData.value = emptyList()
            sizeNote.value = 0
        })
        )
    }

    /**
     * This sets only the count, so sizeVideo can differ from the size of fileVideoLiveData until
     * the next fetch.
     */
    fun updateSizeVideo(itemCount: Int) {
        sizeVideo.value = itemCount
    }

    fun updateSizeNote(itemCount: Int) {
        sizeNote.value = itemCount
    }
}
