/*
 * Runs a multi-page drawing board screen: a pager of BoardFragment pages, a horizontal menu,
 * brush, eraser and colour panels, a media bottom sheet, a draggable camera preview and screen
 * recording through CustomHbRecorder. Most state lives in SmartBoardViewModel. The fragment
 * observes its LiveData (record status, save status, paging text, menu items, saved note files,
 * PDF output) and turns each value into view changes, while taps call ViewModel methods or the
 * current BoardFragment. initViewModel must run before initView, and initView before initListener,
 * because both smartBoardViewModel and listBrush are lateinit. Recording goes from NEW_RECORD
 * through a name dialog, the system capture consent, a countdown and then recording.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.beetech.baseproject.extension.filterRawImage
import com.beetech.baseproject.extension.filterSvg
import com.beetech.baseproject.extension.hideFragmentByTag
import com.beetech.baseproject.extension.sizeRawSvg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavevex.hoangviet.baseproject.extension.getColorRes
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.BoardAdapter
import com.quavevex.hoangviet.cleanarchitecture.adapter.ColorViewPagerAdapter
import com.quavevex.hoangviet.cleanarchitecture.adapter.MenuItemAdapter
import com.quavevex.hoangviet.cleanarchitecture.customview.AutoFitTextureView
import com.quavevex.hoangviet.cleanarchitecture.customview.CustomHbRecorder
import com.quavevex.hoangviet.cleanarchitecture.customview.OnDragTouchListener
import com.quavevex.hoangviet.cleanarchitecture.customview.countdown.CustomCountDownTimer
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.InputNameDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentSmartBoardBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.extensions.argument
import com.quavevex.hoangviet.cleanarchitecture.extensions.showDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.extensions.toast
import com.quavevex.hoangviet.cleanarchitecture.extensions.showLoadingPdfToImageDialog
import com.quavevex.hoangviet.cleanarchitecture.extensions.linearLayout
import com.quavevex.hoangviet.cleanarchitecture.extensions.backgroundThreadProcess
import com.quavevex.hoangviet.cleanarchitecture.extensions.completableTimer
import com.quavevex.hoangviet.cleanarchitecture.extensions.onAvoidDoubleClick
import com.quavevex.hoangviet.cleanarchitecture.extensions.avoidDoubleSoundClick
import com.quavevex.hoangviet.cleanarchitecture.extensions.setOnSoundClick
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.cleanarchitecture.extensions.gone
import com.quavevex.hoangviet.cleanarchitecture.extensions.loadAnimation
import com.quavevex.hoangviet.cleanarchitecture.extensions.flipView
import com.quavevex.hoangviet.cleanarchitecture.extensions.io
import com.quavevex.hoangviet.cleanarchitecture.record.HBRecorderListener
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxBus
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxEvent
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseCameraFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorBottomSheet
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.AnimationUtil
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil
import com.quavevex.hoangviet.cleanarchitecture.utils.ImageUtil
import com.quavevex.hoangviet.cleanarchitecture.utils.RealPathUtil
import com.quavevex.hoangviet.cleanarchitecture.utils.Svg
import com.quavevex.hoangviet.domain.models.Menu
import com.quavevex.hoangviet.domain.models.enums.ConfirmType
import com.quavevex.hoangviet.domain.models.enums.MenuType
import com.quavevex.hoangviet.domain.models.enums.RecordType
import com.quavevex.hoangviet.domain.models.enums.SaveButtonType
import com.quavevex.hoangviet.domain.models.enums.SaveType
import com.quavevex.hoangviet.drawlibrary.views.MyCanvas

import io.reactivex.Observable

import kotlinx.android.synthetic.main.fragment_smart_board.*
import kotlinx.android.synthetic.main.fragment_smart_board.view.*

import ru.alexbykov.nopermission.PermissionHelper

@LayoutId(R.layout.fragment_smart_board)
class SmartBoardFragment : BaseCameraFragment<FragmentSmartBoardBinding>() {

    /**
     * Asks for exit confirmation when saving is available and shows a pause message otherwise. It
     * returns false in both cases.
     */
    override fun backPressed(): Boolean {
        if (checkSaveAvailable())
            exitConfirmDialog()
        else
            toast(R.string.smart_board_pause_back_press)
        return false
    }

    /**
     * Set in initBottomSheet and read by mediaBehavior and hideBottomSheetMedia, so those must not
     * run before initView.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Built only when capture consent returns while the status is NEW_RECORD. onStop cancels it.
     */
    private var customCountDownTimer: CustomCountDownTimer? = null
    /**
     * Stays null until a NEW_RECORD status calls initHbRecorder. Every use goes through ?., so
     * stop and save calls do nothing before a recording has been set up.
     */
    private var hbRecorder: CustomHbRecorder? = null
    /**
     * Created when the fragment is constructed. onRequestPermissionsResult forwards the system's
     * answers to it.
     */
    private val permissionHelper = PermissionHelper(this)
    /**
     * Each pair holds a clickable container and its focus marker. The order must match BRUSH_MAIN
     * 0, BRUSH_LAZE 1 and BRUSH_CLEAR 2, because setSelectedBrush and the click loop in
     * initListener use the list index as the brush constant.
     */
    private lateinit var listBrush: ArrayList<Pair<ConstraintLayout, TextView>>
    /**
     * Shown while PDF pages are converted. The hideLoading override dismisses it.
     */
    private var pdfToImageDialog: Dialog? = null
    private var menuItemAdapter: MenuItemAdapter? = null
    /**
     * Its listFragment holds the board pages in pager order, so vp_board.currentItem indexes it
     * directly.
     */
    private var boardAdapter: BoardAdapter? = null
    private var colorViewPagerAdapter: ColorViewPagerAdapter? = null
    private lateinit var smartBoardViewModel: SmartBoardViewModel


    /**
     * Only super.initView waits for the four permissions. Every other step runs at once, whether
     * or not they are granted.
     */
    override fun initView() {
        checkPermissions {
            super.initView()
        }
        checkUI()
        initMenuItemAdapter()
        initBoardAdapter()
        initColorViewPager()
        initProgress()
        dragCamera()
        checkNote()
        initBottomSheet()
        initListBrush()
    }

    /**
     * Selects the main brush at start. If its marker is not already shown, this also turns the
     * eraser off through setSelectedBrush.
     */
    private fun initListBrush() {
        listBrush = arrayListOf(
            Pair(csl_brush_main, tv_focus_brush_main),
            Pair(csl_brush_laze, tv_focus_brush_laze),
            Pair(csl_brush_clear, tv_focus_brush_clear)
        )
        setSelectedBrush(BRUSH_MAIN)
    }

    private fun initBottomSheet() {
        // The media sheet starts hidden and opens only through mediaBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet_media).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun checkNote() {
        // When the fragment was opened with a saved note, asks the ViewModel for its files after
        // 1000 ms. The files arrive through noteFileLiveData, whose observer hides the loading
        // view. The timer sits in compositeDisposable, so any clear of it before then cancels the
        // load.
        if (arguments?.containsKey("nameNoteFile") == true) {
            showLoading()
            compositeDisposable.add(
                completableTimer({
                    smartBoardViewModel.getListNote(nameNoteFile)
                }, 1000)
            )
        }
    }

    private fun dragCamera() {
        cv_camera.setOnTouchListener(OnDragTouchListener(cv_camera))
    }

    /**
     * Runs before initListener attaches the seek bar listeners, so setting progress here sends no
     * size to the ViewModel and the labels are written by hand.
     */
    private fun initProgress() {
        sb_size_brush.setColors(requireContext().getColorRes(R.color.md_black_1000))
        sb_size_brush.progress = Define.Board.BRUSH_SIZE_DEFAULT
        sb_size_clear.setColors(requireContext().getColorRes(R.color.md_black_1000))
        // The eraser bar starts at 14, for example, and its label reads "14".
        sb_size_clear.progress = 14
        tv_progress_color.text = sb_size_brush.progress.toString()
        tv_clear_progress.text = sb_size_clear.progress.toString()
    }

    override fun initListener() {

        csl_allow_brush.setOnClickListener {
            // A null value counts as false, so the first tap enables the brush and shows the
            // selected radio image.
            if (smartBoardViewModel.allowBrushLiveData.value == true) {
                smartBoardViewModel.setAllowBrush(false)
                imv_radio.setImageResource(R.drawable.bg_laser_round)
            } else {
                smartBoardViewModel.setAllowBrush(true)
                imv_radio.setImageResource(R.drawable.bg_laser_round_selected)
            }
        }

        tv_hide_option.setOnClickListener {
            hideOption()
        }

        imv_complete_resize.onAvoidDoubleClick {
            getCurrentFragment()?.saveImageResize()
        }

        imv_close_image_resize.onAvoidDoubleClick {
            getCurrentFragment()?.cancelImageResize()
        }

        // The sheet is closed first. In any of the three active record states the tap goes to the
        // ViewModel's left record button. Any other status, null included, asks to exit.
        rl_close.avoidDoubleSoundClick(requireContext(), Define.Sound.MENU) {
            hideBottomSheetMedia()
            when (smartBoardViewModel.recordStatusLiveData.value) {
                RecordType.RESUME_RECORD -> {
                    smartBoardViewModel.buttonLeftRecordClick()
                }
                RecordType.PAUSE_RECORD -> {
                    smartBoardViewModel.buttonLeftRecordClick()
                }
                RecordType.START_RECORD -> {
                    smartBoardViewModel.buttonLeftRecordClick()
                }
                else -> {
                    exitConfirmDialog()
                }
            }
        }

        ll_save_note.onAvoidDoubleClick {
            // Recording stops before the note is written, so the video file is closed first.
            // Without a recorder this does nothing.
            hbRecorder?.stopScreenRecording()
            saveNote(smartBoardViewModel.originRecordName, SaveType.SAVE_ONLY_NOTE)
        }

        ll_save_video.onAvoidDoubleClick {
            hbRecorder?.stopScreenRecording()
            // Loading stays visible until the ViewModel answers through saveStatusLiveData.
            showLoading()
            smartBoardViewModel.saveRecord()
        }

        ll_save_all.onAvoidDoubleClick {
            hbRecorder?.stopScreenRecording()
            // Writes the note first. Its SAVE_ALL branch then starts the ViewModel's video save.
            saveAll()
        }

        ll_gallery.setOnClickListener {
            // The sheet is expanded when these items are tapped, so the toggle closes it before
            // the import starts.
            mediaBehavior()
            getCurrentFragment()?.importImage()
        }

        ll_take_photo.setOnClickListener {
            mediaBehavior()
            getCurrentFragment()?.importImageCapture()
        }

        ll_my_file.setOnClickListener {
            // The file list opens only after all four permissions are granted.
            checkPermissions {
                mediaBehavior()
                viewController.showMyFile()
            }
        }

        ll_video.setOnClickListener {
            mediaBehavior()
            chooseVideo()
        }

        listBrush.forEachIndexed { index, pair ->
            pair.first.setOnSoundClick(requireContext(), Define.Sound.MENU, {
                hideOption()
                setSelectedBrush(index)
            })
        }

        smartBoardViewModel.imageResizeLiveData.observe(this, Observer {
            // true hides the brush bar and stretches the board for resizing. false restores them.
            // A null value is ignored.
            it?.apply {
                if (this) {
                    showImageResize()
                } else {
                    hideImageResize()
                }
            }
        })

        smartBoardViewModel.noteFileLiveData.observe(this, Observer { listFile ->
            listFile?.apply {
                hideLoading()
                // Adds sizeRawSvg minus 2 pages before loading. For example, a value of 5 adds 3
                // pages, and a value of 2 or less adds none. openNoteSaved then matches the files
                // to boards by their suffix.
                if (listFile.sizeRawSvg > 2) {
                    for (i in 0 until listFile.sizeRawSvg - 2) {
                        newPage()
                    }
                }
                boardAdapter?.apply {
                    openNoteSaved(
                        this,
                        listFile.filterRawImage().map { it.absolutePath }.toMutableList(),
                        listFile.filterSvg().map { it.absolutePath }.toMutableList()
                    )
                }

            }
        })

        smartBoardViewModel.recordStatusLiveData.observe(this, Observer {
            it?.apply {
                when (this) {
                    RecordType.PAUSE_RECORD -> {
                        pauseRecord()
                    }
                    RecordType.RESUME_RECORD -> {
                        recording()
                        resumeRecord()
                        toast(R.string.smart_board_resume)
                    }
                    RecordType.START_RECORD -> {
                        // The count-up timer view is shown only once recording starts.
                        timer.visible()
                        // A new recording counts from zero, not from the previous one's time.
                        pauseOffset = 0
                        recording()
                        toast(R.string.smart_board_start)
                    }
                    RecordType.NEW_RECORD -> {
                        // A new recorder is made for each new recording, then the name dialog
                        // leads to the capture request.
                        initHbRecorder()
                        showInputDialog()
                    }
                    else -> {
                    }
                }
            }
        })

        smartBoardViewModel.saveStatusLiveData.observe(this, Observer { saveType ->
            when (saveType) {
                SaveType.SAVE_ALL -> {
                    // The note and video are already written, so the screen simply closes.
                    viewController.backFromAddFragment(null)
                }
                // Screen sharing stops first and the video is saved 1000 ms later.
                SaveType.NORMAL_SAVE -> {
                    // Does nothing unless the recorder is busy.
                    stopScreenSharing()
                    completableTimer({
                        // saveRecord writes the current board's bitmap inside io, and the closing
                        // steps run in its completion callback.
                        compositeDisposable.add(io({ saveRecord() }, {
                            hideLoading()
                            RxBus.publish(RxEvent.SavingEvent(2))
                            // Shown before leaving: once popped, the fragment has no activity.
                            toast(R.string.smart_board_save_success)
                            viewController.backFromAddFragment(null)
                        }))
                    }, 1000)
                }
                else -> {
                }
            }
        })

        smartBoardViewModel.menuLiveData.observe(this, Observer {
            it?.apply {
                // The menu items come from loadItemMenu in initData.
                menuItemAdapter?.addModels(this, false)
            }
        })

        smartBoardViewModel.pagingLiveData.observe(this, Observer {
            it?.apply {
                // The ViewModel builds the page label text, so the view only displays it.
                layout_paging.tv_page.text = this
            }
        })

        smartBoardViewModel.outputFilePathPdfLiveData.observe(this, Observer {
            it?.apply {
                // Passed to handleListResponse from the base class.
                handleListResponse(this)
            }
        })

        // 0: next page, 1: previous page, 2: first page, 3: last page
        smartBoardViewModel.scrollHandleLiveData.observe(this, Observer {
            it?.apply {
                when (this) {
                    Define.Paging.NORMAL_NEXT -> {
                        // The ViewModel decides when a move is posted. This branch only steps the
                        // pager by one.
                        vp_board.currentItem = vp_board.currentItem + 1
                    }
                    Define.Paging.NORMAL_PREV -> {
                        vp_board.currentItem = vp_board.currentItem - 1
                    }
                    Define.Paging.BACK_TO_FIRST -> {
                        vp_board.currentItem = 0
                    }
                    Define.Paging.BACK_TO_LAST -> {
                        boardAdapter?.apply {
                            // count - 1 is the last page, for example 4 for five boards.
                            vp_board.currentItem = this.count - 1
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        layout_paging.imv_back.setOnClickListener {
            // Paging buttons go through the ViewModel, which answers through scrollHandleLiveData.
            prevPage()
        }
        layout_paging.imv_next.setOnClickListener {
            nextPage()
        }

        // The sheet opens preset to the size bar's current colour.
        layout_color_picker.csl_more_color.setOnClickListener {
            ColorBottomSheet.getInstance(sb_size_brush.currentColor, false)
                .apply {
                    setOnColorClick {
                        // Colours picked in this sheet show the chosen-colour image. Colours
                        // picked in the pager hide it, at 709.
                        this@SmartBoardFragment.imv_choose_color.visible()
                        updateColorBrushSmartBoard(it)
                    }
                }.also {
                    // Any sheet already shown under this tag is hidden first, before the new one
                    // is shown under the same tag.
                    hideFragmentByTag(ColorBottomSheet::class.java.simpleName)
                    it.show(childFragmentManager, ColorBottomSheet::class.java.simpleName)
                }
        }

        // The brush bar applies each change at once. The eraser bar is delayed, at 1276.
        sb_size_brush.setOnSeekBarChangeListener(onStrokeWidthBarChangeListener)

        sb_size_clear.setOnSeekBarChangeListener(onStrokeWidthClearChangeListener)

        imv_close_color.setOnClickListener {
            layout_color_picker.gone()
        }

        imv_close_clear.setOnClickListener {
            layout_clear_board.gone()
        }

        tv_clear_all.setOnClickListener {
            // Each clear option acts on the current board only, then closes the clear panel.
            clearAllForBoard()
            layout_clear_board.gone()
        }

        tv_clear_text.setOnClickListener {
            clearOnlyText()
            layout_clear_board.gone()
        }

        tv_clear_image.setOnClickListener {
            clearOnlyImage()
            layout_clear_board.gone()
        }

        tv_clear_video.setOnClickListener {
            clearOnlyVideo()
            layout_clear_board.gone()
        }

        imv_rotate.onAvoidDoubleClick {
            // onAvoidDoubleClick limits repeated taps while the flip animation runs.
            flipCamera()
        }
        imv_undo.setOnSoundClick(requireContext(), Define.Sound.MENU, {
            getCurrentFragment()?.undo()
        })
        imv_redo.setOnSoundClick(requireContext(), Define.Sound.MENU, {
            getCurrentFragment()?.redo()
        })
        imv_add_page.setOnSoundClick(requireContext(), Define.Sound.MENU, {
            // The add and remove buttons sit in the panel placed by the NEW_PAGE menu item.
            newPage()
        })
        imv_remove_page.setOnSoundClick(requireContext(), Define.Sound.MENU, {
            removePage()
        })
        layout_media.setOnSoundClick(requireContext(), Define.Sound.MENU, {
            // isMediaClick keeps hideOption from closing the sheet. Otherwise an expanded sheet
            // would be hidden and then reopened by mediaBehavior, and it could never be closed
            // from here.
            hideOption(isMediaClick = true)
            mediaBehavior()
        })
    }

    private fun resumeRecord() {
        // Only the recorder is resumed here. The RESUME_RECORD observer has already restarted the
        // timer and view state through recording().
        hbRecorder?.resumeScreenRecording()
    }

    private fun pauseRecord() {
        // Stopping the count-up timer stores the elapsed time in pauseOffset, so resuming
        // continues from it.
        stopCountUpTimer()
        toast(R.string.smart_board_pause)
        pauseScreenSharing()
        updateView(false)
        imv_close.setImageResource(R.drawable.ic_pause)
    }

    private fun recording() {
        // startCountUpTimer continues from pauseOffset. START_RECORD sets it to 0 first.
        startCountUpTimer()
        updateView(true)
        imv_close.setImageResource(R.drawable.bg_resume)
    }

    private fun saveAll() {
        saveNote(smartBoardViewModel.originRecordName, SaveType.SAVE_ALL)
    }

    private fun exitConfirmDialog() {
        showDialogFragment(
            ConfirmDialogFragment::class.java,
            hashMapOf("type" to ConfirmType.EXIT.name)
        ) {
            // Yes saves only the note. Cancel leaves without saving.
            setOnYesClickListener {
                saveNote(smartBoardViewModel.originRecordName, SaveType.SAVE_ONLY_NOTE)
            }
            setOnCancelClickListener {
                viewController.backFromAddFragment(null)
                // The recorder is paused only when some record status exists. pauseScreenSharing
                // also checks that it is busy.
                if (smartBoardViewModel.recordStatusLiveData.value != null)
                    pauseScreenSharing()
            }
        }
    }

    fun setSelectedBrush(brushIndex: Int) {
        // A tap on the brush that already shows its marker opens that brush's options panel. A tap
        // on another brush switches mode: main turns the eraser off, clear turns it on, and laser
        // calls laserClicked. For example, one tap on clear turns the eraser on and moves the
        // marker, and a second tap opens the clear panel. The isShown checks run before the
        // markers update, which is what tells the two taps apart.
        when (brushIndex) {
            BRUSH_CLEAR -> {
                if (tv_focus_brush_clear.isShown) {
                    hideOption()
                    layout_clear_board.visible()
                    tv_hide_option.visible()
                } else {
                    smartBoardViewModel.setEraserStatus(true)
                }
            }
            BRUSH_LAZE -> {
                if (tv_focus_brush_laze.isShown) {
                    hideOption()
                    getCurrentFragment()?.showLaserDurationDialogFragment()
                } else {
                    getCurrentFragment()?.laserClicked()
                }
            }
            BRUSH_MAIN -> {
                if (tv_focus_brush_main.isShown) {
                    hideOption()
                    layout_color_picker.visible()
                    tv_hide_option.visible()
                } else {
                    smartBoardViewModel.setEraserStatus(false)
                }
            }
        }
        // Afterwards only the marker at brushIndex is visible.
        listBrush.forEachIndexed { index, pair ->
            if (index == brushIndex) {
                pair.second.visible()
            } else {
                pair.second.gone()
            }
        }
    }

    fun mediaBehavior() {
        // Any state other than expanded, such as hidden, collapsed or settling, becomes expanded.
        // Only expanded becomes hidden.
        bottomSheetBehavior.state =
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_HIDDEN
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
    }

    private fun clearOnlyVideo() {
        getCurrentFragment()?.clearOnlyVideo()
    }

    private fun clearOnlyImage() {
        getCurrentFragment()?.clearOnlyImage()
    }

    private fun clearOnlyText() {
        getCurrentFragment()?.clearOnlyText()
    }

    fun saveRecord() {
        // Stops the count-up timer, then writes the current board's bitmap into the video folder.
        // The name is originRecordName, or the current time in milliseconds when that is null. It
        // is called inside io from the NORMAL_SAVE observer.
        stopCountUpTimer()
        ImageUtil.saveImageBoard(
            "/.Video-1.0.0/",
            smartBoardViewModel.originRecordName ?: System.currentTimeMillis().toString(),
            (getCurrentFragment() as BoardFragment).getBoardBitmap(),
            0,
            true
        )
    }

    private fun updateView(isRecording: Boolean) {
        // Sets every RECORD menu item to RESUME_RECORD while recording and PAUSE_RECORD otherwise.
        // Only those rows are redrawn.
        menuItemAdapter?.listWrapperModels?.forEachIndexed { index, wrapper ->
            if ((wrapper.model as Menu).type == MenuType.RECORD) {
                (wrapper.model as Menu).recordType =
                    if (isRecording) RecordType.RESUME_RECORD else RecordType.PAUSE_RECORD
                menuItemAdapter?.notifyItemChanged(index)
            }
        }
    }

    private fun pauseScreenSharing() {
        // Pausing is skipped when no recorder exists or it is not recording.
        if (hbRecorder?.isBusyRecording == true) {
            hbRecorder?.pauseScreenRecording()
        }
    }

    fun stopScreenSharing() {
        if (hbRecorder?.isBusyRecording == true)
            hbRecorder?.stopScreenRecording()
    }

    private fun initHbRecorder() {
        // Replaces any earlier recorder reference. init runs before the instance is stored.
        hbRecorder = CustomHbRecorder(requireContext(), onHbRecorderListener).apply {
            init()
        }
    }

    private val onHbRecorderListener = object : HBRecorderListener {
        // When a recording completes, the recorder adds the video to the gallery.
        override fun HBRecorderOnComplete() {
            hbRecorder?.updateGallery()
        }

        override fun HBRecorderOnError(errorCode: Int, reason: String?) {
            // Errors are only logged. The record status in the ViewModel is left unchanged.
            Log.d("myLog", "errorCode: ${errorCode}")
            Log.d("myLog", "reason: ${reason}")
        }

        override fun HBRecorderOnStart() {

        }


    }

    private fun flipCamera() {
        // The camera view flips with its animation, and this block then rotates the screen and
        // toggles the camera side. A null cameraPosition counts as not front, so the first flip
        // sets front to true.
        cv_camera.flipView {
            viewController.rotateScreen()
            if (smartBoardViewModel.cameraPositionLiveData.value == FRONT_POSITION) {
                smartBoardViewModel.setFront(false)
                correctTransformRotate(SENSOR_BACK)
            } else {
                smartBoardViewModel.setFront(true)
                correctTransformRotate(SENSOR_FRONT)
            }
            // Clearing compositeDisposable cancels a pending switch.
            compositeDisposable.add(completableTimer({ switchCamera() }, 300))
        }
    }

    private fun clearAllForBoard() {
        getCurrentFragment()?.clearAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class's onDestroy. A recorder still running is stopped so its file
        // is closed.
        hbRecorder?.stopScreenRecording()
    }

    override fun getListResponse(list: MutableList<*>?, isRefresh: Boolean, canLoadMore: Boolean) {
        list?.apply {
            // Only the first element is checked to decide that the whole list holds PDF image
            // paths. A file that gave no pages leaves the board as it is.
            if (firstOrNull() is String) {
                // The cast is unchecked. Elements after the first are not tested.
                showPdfOnBoard(this as MutableList<String>)
            }
        }
    }

    private fun showPdfOnBoard(data: MutableList<String>) {
        // Pages go on boards after the last drawn one. With 4 boards and board 1 the last drawn,
        // indexAvailable is 2 and pageAvailable is 2. A 5-page PDF gives a remainder of 3, so 3
        // boards are added (7 in all) and pages load into boards 2 to 6. An empty list changes
        // nothing.
        if (data.isNotEmpty()) {
            boardAdapter?.let { adapter ->
                val indexAvailable = calculationPageIndexAvailable()
                val pageAvailable = adapter.count - indexAvailable
                if (data.size <= pageAvailable) {
                    setImageForEachBoardOpenPdf(adapter, data, indexAvailable)
                } else {
                    val remainder = data.size - pageAvailable
                    for (index in 0 until remainder) {
                        adapter.addFragment(BoardFragment(), "")
                        adapter.notifyDataSetChanged()
                        // Passes true only on the last added page, because data.size -
                        // pageAvailable - 1 equals remainder - 1.
                        smartBoardViewModel.addPage(index == data.size - pageAvailable - 1)
                    }
                    setImageForEachBoardOpenPdf(adapter, data, indexAvailable)
                }
            }
        }
    }

    private fun calculationPageIndexAvailable(): Int {
        // Returns one past the index of the last drawn board, or 0 when none is drawn. Undrawn
        // boards before a drawn one are not reused. For example, drawn boards 0 and 2 give 3.
        var countDrawnBoard = 0
        boardAdapter?.listFragment?.forEachIndexed { index, fragment ->
            if ((fragment as BoardFragment).isDrawn()) {
                countDrawnBoard = index + 1
            }
        }
        return countDrawnBoard
    }

    private fun setImageForEachBoardOpenPdf(
        boardAdapter: BoardAdapter,
        data: MutableList<String>,
        indexAvailable: Int
    ) {
        var index = 0
        // index counts the PDF pages used. Boards before indexAvailable are skipped, and once
        // every page is placed the remaining boards are left as they are. true goes where
        // openNoteSaved passes isPdf.
        boardAdapter.listFragment.forEachIndexed { scrollIndex, fragment ->
            index = if (scrollIndex >= indexAvailable && index <= (data.size - 1)) {
                (fragment as BoardFragment).setImage(data[index], true)
                index + 1
            } else {
                index
            }
        }
    }

    private fun openNoteSaved(
        boardAdapter: BoardAdapter,
        data: MutableList<String>,
        svg: MutableList<String>,
        isPdf: Boolean = false
    ) {
        var indexRaw = 0
        var indexSvg = 0
        // Walks the boards in order and consumes each list from the front. A file is used only
        // when its path ends in "_<board index>.jpeg" or "_<board index>_svg", so both lists must
        // be sorted by board index.
        // For example, svg ["n_0_svg", "n_2_svg"] loads into boards 0 and 2, and board 1 gets
        // nothing.
        boardAdapter.listFragment.forEachIndexed { indexBoard, fragment ->
            if (data.isNotEmpty() && indexRaw < data.size) {
                // The index advances only on a match, so an unmatched file blocks every later file
                // in its list.
                if (data[indexRaw].endsWith("_$indexBoard.jpeg")) {
                    (fragment as BoardFragment).setImage(data[indexRaw], isPdf)
                    indexRaw++
                }
            }
            if (svg.isNotEmpty() && indexSvg < svg.size) {
                if (svg[indexSvg].endsWith("_${indexBoard}_svg")) {
                    (fragment as BoardFragment).loadSvg(svg[indexSvg])
                    indexSvg++
                }
            }
        }
    }

    private fun initColorViewPager() {
        // Colours picked in the pager hide the chosen-colour image and apply the colour.
        colorViewPagerAdapter = ColorViewPagerAdapter(childFragmentManager)
        colorViewPagerAdapter?.setOnColorClick {
            imv_choose_color.gone()
            updateColorBrushSmartBoard(it)
        }
        layout_color_picker.vp_color.apply {
            adapter = this@SmartBoardFragment.colorViewPagerAdapter
            // Keeps three colour pages on each side alive. ci_color then follows the pager as its
            // indicator.
            offscreenPageLimit = 3
        }
        ci_color.setViewPager(vp_color)
    }

    /**
     * Set color cho các button
     */
    fun updateColorBrushSmartBoard(colorPicker: Int) {
        // Clears the selection in every colour page the adapter has created. colorPicker is a
        // colour resource id, resolved once for the ViewModel and for both seek bars.
        colorViewPagerAdapter?.fragmentCreator?.forEach {
            (it.value as ColorFragment).removeSelected()
        }
        smartBoardViewModel.setBrushColor(requireContext().getColorRes(colorPicker))
        sb_size_brush.setColors(requireContext().getColorRes(colorPicker))
        sb_size_clear.setColors(requireContext().getColorRes(colorPicker))
    }

    private fun initBoardAdapter() {
        boardAdapter = BoardAdapter(childFragmentManager)
        // offscreenPageLimit 100 keeps board views alive while fewer than 100 pages lie on either
        // side of the current one. saveNote reads every board's view.
        // setSaveFromParentEnabled(false) keeps the pager out of its parent's saved view state.
        vp_board.apply {
            adapter = boardAdapter
            offscreenPageLimit = 100
            setSaveFromParentEnabled(false)
            currentItem = 0
        }
        boardAdapter?.apply {
            // Tells the ViewModel the start page and page count, so it can build the paging label.
            smartBoardViewModel.setCurrentPage(vp_board.currentItem, this.count)
        }
        boardAdapter?.listFragment?.forEach {
            (it as BoardFragment).setOnActionDownListener {
                hideBottomSheetMedia()
            }
        }
    }

    private fun hideOption(menuType: MenuType? = null, isMediaClick: Boolean = false) {
        // Closes every open panel, with two exceptions: menuType UNDO keeps the undo/redo panel
        // and the hide overlay, and SAVE keeps the save panel. isMediaClick keeps the media sheet
        // as it is.
        if (layout_color_picker.isShown) {
            layout_color_picker.gone()
        }
        if (layout_clear_board.isShown) {
            layout_clear_board.gone()
        }
        if (layout_undo_redo.isShown && menuType != MenuType.UNDO) {
            layout_undo_redo.gone()
        }

        if (layout_add_remove.isShown) {
            layout_add_remove.gone()
        }
        if (layout_save.isShown && menuType != MenuType.SAVE) {
            layout_save.gone()
        }
        if (menuType != MenuType.UNDO) {
            tv_hide_option.gone()
        }
        if (!isMediaClick) hideBottomSheetMedia()
    }

    private fun hideBottomSheetMedia() {
        // Only an expanded sheet is hidden. Other states stay as they are.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.state =
            BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initMenuItemAdapter() {
        // Position clicks place a panel at the tapped item's coordinates as top and left margins,
        // then show the hide overlay for every menu type.
        menuItemAdapter = MenuItemAdapter(requireContext(), false)
        rcv_menu.apply {
            adapter = menuItemAdapter
            linearLayout(requireContext(), RecyclerView.HORIZONTAL, false, true)
        }
        menuItemAdapter?.setOnPositionClickListener { x, y, menuType ->
            when (menuType) {
                MenuType.UNDO -> {
                    layout_undo_redo.layoutParams.let {
                        it as ConstraintLayout.LayoutParams
                        it.setMargins(x, y, 0, 0)
                        layout_undo_redo.layoutParams = it
                        layout_undo_redo.visible()
                    }
                }
                MenuType.NEW_PAGE -> {
                    layout_add_remove.layoutParams.let {
                        it as ConstraintLayout.LayoutParams
                        it.setMargins(x, y, 0, 0)
                        layout_add_remove.layoutParams = it
                        layout_add_remove.visible()
                    }
                }
                else -> {
                    // do nothing
                }
            }
            tv_hide_option.visible()
        }
        menuItemAdapter?.setOnClickSaveListener { x, y ->
            if (checkSaveAvailable())
                showLayoutSave(x, y)
        }
        menuItemAdapter?.addOnItemClickListener { _, _, _, position ->
            val menu = menuItemAdapter?.listWrapperModels?.get(position)?.model as Menu
            (requireActivity() as MainActivity).playSound(Define.Sound.MENU)
            hideOption(menu.type)
            smartBoardViewModel.menuItemClick(menu)
            when (menu.type) {
                MenuType.DRAW -> if (ll_brush.isShown) hideBrush() else showBrush()
                MenuType.TEXT_EDITOR -> getCurrentFragment()?.showEditorDialog()
                MenuType.LASER -> getCurrentFragment()?.laserClicked()
                MenuType.ERASER -> {
                    layout_clear_board.visible()
                    smartBoardViewModel.setEraserStatus(true)
                }
                MenuType.BACKGROUND_COLOR -> chooseBackgroundColor()
                MenuType.IMAGE -> getCurrentFragment()?.importImage()
                // The file chooser opens only once the permission check succeeds.
                MenuType.PDF -> checkPermissions { showFileChooser() }
                MenuType.VIDEO -> chooseVideo()
                MenuType.REDO -> getCurrentFragment()?.redo()
                MenuType.RECORD ->
                    if (smartBoardViewModel.recordStatusLiveData.value != RecordType.RESUME_RECORD) recordClick()
                MenuType.SAVE ->
                    if (checkSaveAvailable()) save() else toast(R.string.smart_board_pause_before)
                MenuType.STRETCH -> menuItemAdapter?.let {
                    // Picks the action from the flag before flipping it, so true leads to
                    // stretchOption. Only the tapped item is redrawn.
                    if (it.isShowOption) stretchOption() else shrinkOption()
                    it.isShowOption = !it.isShowOption
                    it.notifyItemChanged(position)
                }
                else -> {
                }
            }
        }
    }

    fun recordClick() {
        // Taps during the countdown are ignored. With a non-empty streamType, a toast replaces the
        // record action.
        if (!smartBoardViewModel.isCountDown) {
            if (smartBoardViewModel.streamType.isEmpty()) {
                smartBoardViewModel.recordClicked()
            } else {
                toast(R.string.smart_board_not_record)
            }
        }
    }

    private fun showLayoutSave(x: Int, y: Int, isSaveClick: Boolean = true) {
        // For a save click, the panel's right edge is aligned with x. For example, x 800 and width
        // 300 give a left margin of 500. width is the last laid-out width, so it is 0 before the
        // panel's first layout.
        layout_save.layoutParams.let {
            it as ConstraintLayout.LayoutParams
            it.setMargins(x - if (isSaveClick) layout_save.width else 0, y, 0, 0)
            layout_save.layoutParams = it
            layout_save.visible()
        }
        tv_hide_option.visible()
    }

    private fun showImageResize() {
        // Hides the brush bar and the side controls, then slides in the resize bar.
        // hideImageResize reverses all three steps.
        hideBrush()
        stretchOption()
        showOptionResize()
    }

    private fun hideImageResize() {
        showBrush()
        shrinkOption()
        hideOptionResize()
    }

    private fun showOptionResize() {
        rl_resize.visible()
        rl_resize.loadAnimation(requireContext(), R.anim.resize_slide_down)
    }

    private fun hideOptionResize() {
        rl_resize.gone()
        rl_resize.loadAnimation(requireContext(), R.anim.resize_slide_up)
    }

    fun showBrush() {
        ll_brush.visible()
        ll_brush.loadAnimation(requireContext(), R.anim.brush_left_in)
    }

    fun hideBrush() {
        ll_brush.gone()
        ll_brush.loadAnimation(requireContext(), R.anim.brush_left_out)
    }

    fun stretchOption() {
        // Each view is hidden and then animated out. shrinkOption shows and animates the same
        // three views back.
        layout_media.gone()
        layout_media.loadAnimation(requireContext(), R.anim.stretch_right_out)
        layout_paging.gone()
        layout_paging.loadAnimation(requireContext(), R.anim.stretch_slide_down)
        cv_camera.gone()
        cv_camera.loadAnimation(requireContext(), R.anim.stretch_slide_down)
    }

    fun shrinkOption() {
        layout_media.visible()
        layout_media.loadAnimation(requireContext(), R.anim.shrink_right_in)
        layout_paging.visible()
        layout_paging.loadAnimation(requireContext(), R.anim.shrink_slide_up)
        cv_camera.visible()
        cv_camera.loadAnimation(requireContext(), R.anim.shrink_slide_up)
    }

    fun chooseVideo() {
        // The picked video returns in onActivityResult under REQUEST_CODE_VIDEO.
        val videoIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(videoIntent, REQUEST_CODE_VIDEO)
    }

    fun save() {
        // The button type is chosen before the permission check. With no record status, only note
        // saving stays enabled, and the video and all options are dimmed to 0.2 alpha. The change
        // applies only after the permissions are granted.
        val saveButtonType = if (smartBoardViewModel.recordStatusLiveData.value == null) SaveButtonType.NOTE.code else SaveButtonType.VIDEO.code
        checkPermissions {
            if (saveButtonType == SaveButtonType.NOTE.code) {
                imv_save_video.alpha = 0.2f
                ll_save_video.isEnabled = false
                imv_save_all.alpha = 0.2f
                ll_save_all.isEnabled = false
            } else {
                imv_save_video.alpha = 1f
                ll_save_video.isEnabled = true
                imv_save_all.alpha = 1f
                ll_save_all.isEnabled = true
            }
        }
    }

    fun saveNote(fileName: String? = null, saveType: SaveType) {
        // When editing a saved note, the old files are deleted before the new ones are written.
        // Boards are written one at a time in pager order through concatMap: board 0 also writes
        // its full board bitmap, any board with an image layer writes it, and every board writes
        // an SVG named like "n/n_2_svg" for board 2 of note "n", which openNoteSaved later
        // matches. The name is fileName, or the current time in milliseconds when that is null.
        showLoading()
        if (arguments?.containsKey("nameNoteFile") == true) {
            smartBoardViewModel.deleteFile(nameNoteFile)
        }
        val fileNameFinal = fileName ?: System.currentTimeMillis().toString()
        var index = 0
        compositeDisposable.add(
            Observable.fromIterable(boardAdapter?.listFragment)
                .concatMap { board ->
                    val boardFragment = board as BoardFragment
                    if (index == 0) {
                        ImageUtil.saveImageBoard(
                            "/.Note-1.0.0/", fileNameFinal,
                            boardFragment.getBoardBitmap(),
                            index,
                            true
                        )
                    }
                    boardFragment.getImageBoardBitmap()?.apply {
                        ImageUtil.saveImageBoard(
                            "/.Note-1.0.0/", fileNameFinal,
                            this,
                            index
                        )
                    }
                    Svg.saveSvg(
                        requireActivity() as MainActivity,
                        Define.File.ROOT_NOTE + "/${fileNameFinal}/${fileNameFinal}_${index}_svg",
                        board.requireView().findViewById<MyCanvas>(R.id.smart_canvas),
                        boardFragment.smartBoardEditor
                    )
                    // index is shared across all boards, so each board's files take its pager
                    // position.
                    index++
                    Observable.just(index)
                }
                .backgroundThreadProcess()
                .toList()
                .subscribe({
                    // toList waits for every board. SAVE_ALL then starts the video save, whose
                    // result comes back through saveStatusLiveData.
                    when (saveType) {
                        SaveType.SAVE_ALL -> {
                            smartBoardViewModel.saveRecord()
                        }
                        SaveType.SAVE_ONLY_NOTE -> {
                            hideLoading()
                            RxBus.publish(RxEvent.SavingEvent(0))
                            viewController.backFromAddFragment(null)
                        }
                        else -> {
                        }
                    }
                }, {
                    // Any failing board stops the chain. The loading view is removed and an error
                    // toast is shown.
                    hideLoading()
                    toast(R.string.error_try_again)
                })
        )
    }

    private fun showInputDialog() {
        showDialogFragment(InputNameDialogFragment::class.java) {
            // A confirmed name wipes the current board and every page, stores the recording
            // settings and asks for capture consent. Loading stays until onActivityResult. Cancel
            // resets the record status.
            setOnClickListener { name ->
                getCurrentFragment()?.clearAll()
                smartBoardViewModel.resetDataUiOnStart()
                boardAdapter?.clearAll()
                smartBoardViewModel.settingForRecord(name)
                showLoading()
                startRequestRecord()
            }
            setOnCancelListener {
                smartBoardViewModel.initStatusRecord()
            }
        }
    }

    fun startRequestRecord() {
        // Opens the system screen-capture consent. The answer returns under REQUEST_CODE_RECORD.
        val mediaProjectionManager =
            requireActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(
            mediaProjectionManager.createScreenCaptureIntent(),
            REQUEST_CODE_RECORD
        )
    }

    fun chooseBackgroundColor() {
        // The sheet opens preset to the current board's background, or white when there is no
        // current board.
        ColorBottomSheet.getInstance(
            getCurrentFragment()?.mBackgroundColor ?: requireContext().getColorRes(R.color.md_white_1000),
            true
        )
            .apply {
                setOnColorClick {
                    updateBackgroundColor(it)
                }
            }.also {
                hideFragmentByTag(ColorBottomSheet::class.java.simpleName)
                it.show(childFragmentManager, ColorBottomSheet::class.java.simpleName)
            }
    }

    private fun updateBackgroundColor(colorPicker: Int) {
        // colorPicker is a resource id, resolved before it reaches the board.
        getCurrentFragment()?.updateBackgroundColor(requireContext().getColorRes(colorPicker))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_RECORD -> {
                // Loading is hidden for every answer. No data resets the record status, and a
                // non-OK result with data does nothing more.
                hideLoading()
                data?.apply {
                    if (resultCode == Activity.RESULT_OK) {
                        hbRecorder?.apply {
                            // The output path comes from the recording name. No path is set when
                            // that name is null.
                            smartBoardViewModel.originRecordName?.let { setOutputPaths(it) }
                        }
                        if (smartBoardViewModel.recordStatusLiveData.value == RecordType.NEW_RECORD) {
                            // The countdown starts only when the status is still NEW_RECORD. It
                            // runs 6000 ms in 1000 ms units and sets isCountDown, which makes
                            // recordClick ignore taps. Each tick shows the number with an
                            // animation, and values below 1 hide it. At the end, recording starts
                            // with the consent intent and result code, and the ViewModel is told.
                            customCountDownTimer =
                                CustomCountDownTimer.Builder()
                                    .setTotalTime(6000)
                                    .setUnitTime(1000)
                                    .setOnTickListener {
                                        if (!smartBoardViewModel.isCountDown) {
                                            smartBoardViewModel.isCountDown = true
                                        }
                                        if (it < 1) {
                                            tv_count_down.gone()
                                        } else {
                                            tv_count_down.text = it.toString()
                                            tv_count_down.visible()
                                            tv_count_down.startAnimation(AnimationUtil.getAnimationRecord())
                                        }
                                    }
                                    .setOnFinishListener {
                                        smartBoardViewModel.isCountDown = false
                                        tv_count_down.gone()
                                        hbRecorder?.startScreenRecording(this, resultCode, requireActivity())
                                        executeRecordVideo(this, resultCode)
                                    }
                                    .build()
                            customCountDownTimer?.start()
                        }
                    }
                } ?: smartBoardViewModel.initStatusRecord()
            }
            REQUEST_CODE_PDF -> {
                // The PDF's real path is resolved from its URI before the ViewModel converts it.
                data?.let {
                    val mUriPdf = it.data
                    mUriPdf?.let { mUri ->
                        setRealPathPdf(mUri, RealPathUtil.getInstance().getRealPath(requireContext(), mUri))
                    }
                }
            }
            REQUEST_CODE_VIDEO -> {
                // The picked video is sent to the current board's player only for an OK result
                // with a URI.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val videoUri = data.data
                    videoUri?.let { getCurrentFragment()?.preparePlayer(it) }
                }
            }
        }
    }

    private fun executeRecordVideo(data: Intent? = null, resultCode: Int? = null) {
        smartBoardViewModel.executeRecordVideo(data, resultCode)
    }

    private fun setRealPathPdf(mUriPdf: Uri?, realPath: String?) {
        // The PDF dialog is shown only for a non-null URI. Otherwise loading is simply hidden.
        mUriPdf?.let {
            showPdfLoading()
            smartBoardViewModel.setRealPathPdf(it, realPath)
        } ?: hideLoading()
    }

    fun showFileChooser() {
        startActivityForResult(FileUtil.getFileChooser(), REQUEST_CODE_PDF)
    }

    private fun newPage() {
        // The new board gets the same touch listener as the first boards, then the pager and the
        // ViewModel's page count are updated.
        boardAdapter?.apply {
            addFragment(
                BoardFragment().apply {
                    this.setOnActionDownListener {
                        hideBottomSheetMedia()
                    }
                },
                ""
            )
            notifyDataSetChanged()
            smartBoardViewModel.addPage()
        }
    }

    private fun removePage() {
        // With exactly two boards, only a notification dialog is shown and nothing is removed.
        if (boardAdapter?.listFragment != null && boardAdapter?.listFragment?.size == 2) {
            showDialogFragment(
                ConfirmDialogFragment::class.java,
                hashMapOf(
                    "type" to ConfirmType.NOTIFICATION.name
                )
            )
            return
        }
        showDialogFragment(
            ConfirmDialogFragment::class.java,
            hashMapOf(
                "type" to ConfirmType.REMOVE_PAGE.name
            )
        ) {
            // The page is removed only on OK. In a function of its own, vp_board is this
            // fragment's pager and not a view looked up in the dialog.
            setOnYesClickListener { removeCurrentPage() }
        }
    }

    private fun removeCurrentPage() {
        // A single board is never removed. return@apply ends only this block, so removePage below
        // still runs.
        boardAdapter?.apply {
            if (count == 1) return@apply

            // remove page
            if (boardAdapter?.getItem(vp_board.currentItem) != null)
                // The page's fragment is detached from the pager before it leaves the list.
                boardAdapter?.destroyItem(vp_board, vp_board.currentItem, (boardAdapter?.getItem(vp_board.currentItem) as Any))
            // After removal, the same index shows the next page. When the last page is removed,
            // the pager moves back one. For example, with 3 pages and current index 2, index 1
            // becomes current.
            if (vp_board.currentItem + 1 < count) {
                removeFragment(vp_board.currentItem)
            } else {
                removeFragment(vp_board.currentItem)
                vp_board.currentItem = vp_board.currentItem - 1
            }
            notifyDataSetChanged()
        }
        smartBoardViewModel.removePage()
    }

    fun getCurrentFragment(): BoardFragment? {
        // An index outside the list, or a page that is not a BoardFragment, gives null, so callers
        // use ?. throughout.
        try {
            // The page list, not the pager's position tag: after a page is removed, the tag of a
            // position still names the removed page.
            return boardAdapter?.listFragment?.get(vp_board.currentItem) as? BoardFragment
        } catch (exception: Exception) {
        }
        return null
    }

    override fun initViewModel() {
        // Must run before initView, which already reads smartBoardViewModel.
        smartBoardViewModel = ViewModelProviders.of(this, viewModelFactory)[SmartBoardViewModel::class.java]
    }

    override fun initData() {
        // Fills menuLiveData, which the observer set in initListener passes to the menu adapter.
        smartBoardViewModel.loadItemMenu()
    }

    override fun backFromAddFragment() {

    }

    override fun onResume() {
        super.onResume()
        // The screen stays on only between onResume and onPause.
        keepScreenOn()
    }

    private fun keepScreenOn() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun checkPermissions(func: (() -> Unit)? = null) {
        // All four permissions are needed. func runs only on success, and a denial shows a toast
        // instead.
        permissionHelper.check(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
            .onSuccess {
                func?.invoke()
            }
            .onDenied {
                toast(R.string.permission_request)
            }
            .run()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Without this forwarding, the helper never receives the user's answer.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val REQUEST_CODE_RECORD = 1999
        const val REQUEST_CODE_PDF = 1998
        const val REQUEST_CODE_VIDEO = 2000
        /**
         * The brush constants are indexes into listBrush.
         */
        const val BRUSH_MAIN = 0
        const val BRUSH_LAZE = 1
        const val BRUSH_CLEAR = 2
    }

    fun checkSaveAvailable(): Boolean = true

    private fun checkUI() {
    }

    private fun showPdfLoading() {
        // Every hideLoading call also dismisses this dialog.
        pdfToImageDialog = requireContext().showLoadingPdfToImageDialog()
    }

    override fun hideLoading() {
        super.hideLoading()
        pdfToImageDialog?.dismiss()
    }

    private fun prevPage() {
        smartBoardViewModel.prevPage()
    }

    private fun nextPage() {
        smartBoardViewModel.nextPage()
    }

    fun updateEraserProgress(progress: Int) {
        smartBoardViewModel.updateEraserProgress(progress)
    }

    private fun updateBrushSize(brushSize: Int) {
        smartBoardViewModel.updateBrushSize(brushSize)
    }

    private var onStrokeWidthBarChangeListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            // Runs for every change, from the user or from code, and updates the size and label at
            // once.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tv_progress_color.text = progress.toString()
                updateBrushSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        }

    private var onStrokeWidthClearChangeListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tv_clear_progress.text = progress.toString()
                // Clears all delayed tasks, then applies this progress after 200 ms.
                compositeDisposable.clear()
                // A drag that passes 10, 11 and 12 within 200 ms applies only 12.
                compositeDisposable.add(completableTimer({ updateEraserProgress(progress) }, 200))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        }

    /**
     * Keeps start and stop from running twice in a row, which would shift the base or overwrite
     * pauseOffset.
     */
    private var runningChronometer = false
    /**
     * Elapsed milliseconds at the last stop. START_RECORD sets it to 0.
     */
    private var pauseOffset: Long = 0

    private fun startCountUpTimer() {
        if (!runningChronometer) {
            // Sets the base back by the stored time. With an offset of 30000, for example, the
            // chronometer continues from 0:30.
            timer.base = SystemClock.elapsedRealtime() - pauseOffset
            timer.start()
            runningChronometer = true
        }
    }

    private fun stopCountUpTimer() {
        if (runningChronometer) {
            timer.stop()
            // Stores the time shown at the moment of stopping, for the next start.
            pauseOffset = SystemClock.elapsedRealtime() - timer.base
            runningChronometer = false
        }
    }

    /**
     * Read only after checks that the arguments contain "nameNoteFile".
     */
    private var nameNoteFile by argument<String>()

    override fun getTextureView(): AutoFitTextureView {
        // The camera preview draws into the camera_smart view of this layout.
        return requireView().findViewById(R.id.camera_smart)
    }

    override fun onStop() {
        super.onStop()
        // Leaving during the countdown abandons the recording before it starts: the record status
        // and countdown flag are reset and the status is set to null. The countdown text is always
        // hidden and the timer cancelled.
        if (smartBoardViewModel.isCountDown) {
            smartBoardViewModel.initStatusRecord()
            runningChronometer = false
            smartBoardViewModel.recordStatusLiveData.value = null
            smartBoardViewModel.isCountDown = false
        }
        tv_count_down.gone()
        customCountDownTimer?.cancelCountDown()
    }

}
