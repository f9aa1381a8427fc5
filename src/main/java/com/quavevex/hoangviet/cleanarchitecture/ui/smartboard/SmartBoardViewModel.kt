/*
 * Holds the state of a drawing-board screen and publishes it to the UI through LiveData fields.
 * Paging keeps a zero-based position and a page count and republishes them as "current/total" text
 * after every change. A PDF import opens a file descriptor for the chosen URI, extracts images
 * from the PDF through FileUtil, and posts either the paths or the error. Recording moves
 * recordStatusLiveData from null to NEW_RECORD on a click, then to START_RECORD once
 * executeRecordVideo gets both the result data and code, then toggles it between pause and resume;
 * initStatusRecord returns it to null.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import com.beetech.baseproject.extension.sortSave
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import com.quavevex.hoangviet.cleanarchitecture.extensions.backgroundThreadProcess
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil
import com.quavevex.hoangviet.domain.models.Menu
import com.quavevex.hoangviet.domain.models.base.ListResponse
import com.quavevex.hoangviet.domain.models.enums.MenuType
import com.quavevex.hoangviet.domain.models.enums.RecordType
import com.quavevex.hoangviet.domain.models.enums.SaveType
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

class SmartBoardViewModel @Inject constructor(
    private val context: Context,
    private val smartBoardRepository: SmartBoardRepository
) : BaseViewModel() {

    var heightScreenForBitmap = 0

    /**
     * Zero-based index of the shown page; setCurrentPage should set it and totalPage before any
     * other paging call.
     */
    private var position = 0
    private var totalPage = 0
    var colorBrushLiveData = MutableLiveData(Color.BLACK)
    var eraserProgressLiveData = MutableLiveData<Int>()
    var brushSizeLiveData = MutableLiveData(Define.Board.BRUSH_SIZE_DEFAULT)
    var eraserStatusLiveData = MutableLiveData(false)
    val noteFileLiveData = MutableLiveData<List<File>>()
    var imageResizeLiveData = MutableLiveData<Boolean>()
    var allowBrushLiveData = MutableLiveData(true)
    var menuLiveData = MutableLiveData<List<Menu>>()
    var pagingLiveData = MutableLiveData<String>()
    var scrollHandleLiveData = MutableLiveData<Int>()
    var recordStatusLiveData = MutableLiveData<RecordType>()
    var saveStatusLiveData = MutableLiveData<SaveType>()
    var outputFilePathPdfLiveData = MutableLiveData<ListResponse<String>>()
    var originRecordName: String? = null
    var originRecordPath: String? = null
    var dataForRecord: Intent? = null
    var resultCodeForRecord: Int? = null
    var videoUri: Uri? = null
    var isCountDown = false
    /**
     * The lens facing set by the last camera flip, null before the first one.
     */
    val cameraPositionLiveData = MutableLiveData<Int>()
    private var mPathPdf: String? = null
    private var mUriPdf: Uri? = null

    fun setAllowBrush(isAllow: Boolean) {
        allowBrushLiveData.value = isAllow
    }

    fun loadItemMenu() {
        menuLiveData.value = smartBoardRepository.getListItemMenu()
    }

    // Scroll codes: 0 = next, 1 = previous, 2 = wrap to first, 3 = wrap to last
    fun nextPage() {
        // Wraps forward: with 3 pages and position 2, position becomes 0 and the text reads "1/3".
        if (position == totalPage - 1) {
            position = 0
            scrollHandleLiveData.value = Define.Paging.BACK_TO_FIRST
        } else {
            position++
            scrollHandleLiveData.value = Define.Paging.NORMAL_NEXT
        }
        showCurrentPage()
    }

    fun prevPage() {
        if (position == 0) {
            // Wraps backward: with 3 pages and position 0, position becomes 2 and the text reads
            // "3/3".
            position = totalPage - 1
            scrollHandleLiveData.value = Define.Paging.BACK_TO_LAST
        } else {
            position--
            scrollHandleLiveData.value = Define.Paging.NORMAL_PREV
        }
        showCurrentPage()
    }

    fun setCurrentPage(position: Int, totalPage: Int) {
        this.position = position
        this.totalPage = totalPage
        showCurrentPage()
    }

    fun addPage(isShowCurrentPage: Boolean = true) {
        // Only the count grows and position stays put; pass false to defer the text update.
        totalPage++
        if (isShowCurrentPage) showCurrentPage()
    }


    fun removePage() {
        // Removing while on the last page steps back so position stays below the new count:
        // position 2 of 3 becomes position 1, giving "2/2".
        if (position + 1 == totalPage) position--
        totalPage--
        showCurrentPage()
    }

    private fun showCurrentPage() {
        // Adds one to show the index one-based.
        pagingLiveData.value = "${position + 1}/$totalPage"
    }

    fun setRealPathPdf(mUriPdf: Uri?, realPath: String?) {
        // A null URI does nothing, and the earlier path and URI stay as they were.
        if (mUriPdf != null) {
            mPathPdf = realPath
            this.mUriPdf = mUriPdf
            pdfToImage()
        }
    }

    private fun pdfToImage() {
        var fileDescriptor: ParcelFileDescriptor? = null

        compositeDisposable.add(Observable
            .fromCallable {
                // The descriptor is read here but opened in doOnSubscribe, which runs on
                // subscription before this callable; if none was opened, this yields null.
                return@fromCallable fileDescriptor?.let {
                    FileUtil.extractImageFromPdf(context, mPathPdf, it)
                }
            }
            .doOnSubscribe {
                // The non-null assertion holds because setRealPathPdf calls pdfToImage only after
                // checking the URI.
                fileDescriptor = context.contentResolver.openFileDescriptor(mUriPdf!!, "r")
            }
            .backgroundThreadProcess()
            .subscribe({
                // A null extraction result posts nothing, so observers see no success value.
                it?.let {
                    outputFilePathPdfLiveData.value = ListResponse.success(it)
                }
            }, {
                outputFilePathPdfLiveData.value = ListResponse.error(it)
            })
        )
    }

    fun buttonLeftRecordClick() = with(recordStatusLiveData) {
        // START and RESUME both go to PAUSE, and PAUSE goes to RESUME; null and NEW_RECORD are
        // left unchanged.
        when (value) {
            RecordType.START_RECORD,
            RecordType.RESUME_RECORD -> value = RecordType.PAUSE_RECORD
            RecordType.PAUSE_RECORD -> value = RecordType.RESUME_RECORD
            else -> {}
        }
    }

    fun recordClicked() {
        // Acts only from the idle null state, so clicks during an active recording are ignored.
        if (recordStatusLiveData.value == null) {
            recordStatusLiveData.value = RecordType.NEW_RECORD
        }
    }

    fun settingForRecord(recordName: String) {
        originRecordName = recordName
        // The name is appended straight to ROOT_VIDEO with no separator added here.
        originRecordPath = "${Define.File.ROOT_VIDEO}$recordName"
    }

    fun executeRecordVideo(
        data: Intent? = null,
        resultCode: Int? = null
    ) {
        // Both values must be present; otherwise the status keeps its current value and nothing is
        // stored.
        if (data != null && resultCode != null) {
            dataForRecord = data
            resultCodeForRecord = resultCode
            recordStatusLiveData.value = RecordType.START_RECORD
        }
    }

    fun saveRecord() {
        saveStatusLiveData.value = SaveType.NORMAL_SAVE
    }

    fun setFront(isFront: Boolean) {
        cameraPositionLiveData.value =
            if (isFront) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
    }

    /**
     * Called when a recording starts on cleared boards, so no video from before stays loaded.
     */
    fun resetDataUiOnStart() {
        videoUri = null
    }

    fun menuItemClick(menu: Menu) {
        // Only these three types take the exclusive selection; any other type leaves every flag as
        // it was.
        if (menu.type == MenuType.DRAW || menu.type == MenuType.LASER || menu.type == MenuType.ERASER) {
            // Clears every flag in the published list before marking the passed item; the list
            // itself is not reposted.
            menuLiveData.value?.forEach { it.isSelected = false }
            menu.isSelected = true
        }
    }

    fun initStatusRecord() {
        // Going back to null lets recordClicked start a new recording cycle.
        recordStatusLiveData.value = null
    }

    fun setBrushColor(colorBrush: Int) {
        colorBrushLiveData.value = colorBrush
        // Choosing a colour turns the eraser off; updateBrushSize does the same.
        eraserStatusLiveData.value = false
    }

    fun updateEraserProgress(eraserProgress: Int) {
        eraserProgressLiveData.value = eraserProgress
    }

    fun updateBrushSize(brushSize: Int) {
        brushSizeLiveData.value = brushSize
        eraserStatusLiveData.value = false
    }

    fun setEraserStatus(isEraserOn: Boolean) {
        eraserStatusLiveData.value = isEraserOn
    }

    fun getListNote(nameNoteFile: String) {
        originRecordName = nameNoteFile
        // Unlike the video path, a "/" separator is inserted between ROOT_NOTE and the name.
        val fileDir = File("${Define.File.ROOT_NOTE}/$nameNoteFile")
        val noteFiles = fileDir.listFiles()
        // An empty, missing or unreadable folder keeps the previously published list.
        if (!noteFiles.isNullOrEmpty()) {
            // The array is sorted in place before being copied into the published list.
            noteFiles.sortSave()
            noteFileLiveData.value = noteFiles.toList()
        }
    }

    fun deleteFile(nameNoteFile: String) {
        val fileDir = File("${Define.File.ROOT_NOTE}/$nameNoteFile")
        if (fileDir.exists()) {
            // The note list LiveData is not updated here, so observers keep the old files until
            // getListNote runs again.
            fileDir.deleteRecursively()
        }
    }

    fun showImageResize() {
        imageResizeLiveData.value = true
    }

    fun hideImageResize() {
        imageResizeLiveData.value = false
    }
}
