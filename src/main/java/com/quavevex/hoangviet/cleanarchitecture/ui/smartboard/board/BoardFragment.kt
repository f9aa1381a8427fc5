/*
 * Hosts a drawing canvas, a transparent laser canvas above it, a text editor overlay and a video
 * player, and routes the shared board controls into them. Brush, eraser and colour settings come
 * from SmartBoardViewModel, which is scoped to the parent fragment, and each setting is pushed
 * straight into the canvas. Imported images and captured video frames pass through a drag view:
 * showImage opens it and records the mode in BoardViewModel, and the drag end stores the chosen
 * frame. saveImageResize then either draws the image onto the canvas or moves and resizes the
 * player to that frame, and cancelImageResize closes the view in both cases. Canvas undo, redo and
 * undo-remove events are mirrored to the text editor so text views follow the canvas history.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.beetech.baseproject.extension.toScalePercent
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.simplemobiletools.commons.extensions.updateTextColors
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.customview.OnDragTouchListener
import com.quavevex.hoangviet.cleanarchitecture.customview.SmartBoardImageView
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.LaserDurationDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.TextEditorDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.customview.editor.SmartBoardEditor
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentBoardBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.extensions.completableTimer
import com.quavevex.hoangviet.cleanarchitecture.extensions.createResizePopupMenu
import com.quavevex.hoangviet.cleanarchitecture.extensions.gone
import com.quavevex.hoangviet.cleanarchitecture.extensions.showDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.cleanarchitecture.provider.GlideApp
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BasePhotoFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardViewModel
import com.quavevex.hoangviet.cleanarchitecture.utils.Svg
import com.quavevex.hoangviet.drawlibrary.extensions.getConfig
import com.quavevex.hoangviet.drawlibrary.models.ActionType
import com.quavevex.hoangviet.drawlibrary.views.MyCanvas
import com.quavevex.hoangviet.drawlibrary.views.MyLaserCanvas

import java.io.File

@LayoutId(R.layout.fragment_board)

class BoardFragment : BasePhotoFragment<FragmentBoardBinding>() {

    /**
     * Built at the end of initView. The canvas action listener and the editor dialog callbacks use
     * it, so touching it before initView finishes throws UninitializedPropertyAccessException.
     */
    lateinit var smartBoardEditor: SmartBoardEditor
    /**
     * Created in initializePlayer and set to null by releasePlayer; preparePlayer rebuilds it when
     * it is null, so every use goes through a null-safe call.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Taken from the parent fragment's store, so this fragment and its siblings share brush
     * settings, videoUri and the cached canvas height.
     */
    private lateinit var smartBoardViewModel: SmartBoardViewModel
    /**
     * Scoped to this fragment; holds the state of one placement: imageUri, frameImageRect and
     * whether the content is an image or a video frame.
     */
    private lateinit var boardViewModel: BoardViewModel

    /**
     * The colour most recently passed to updateBackgroundColor; initSmartBoard seeds it from the
     * stored config.
     */
    var mBackgroundColor: Int = 0
    /**
     * Read by the relay set in initSmartBoard, so it may be assigned before or after the view
     * exists.
     */
    private var onActionDownListener: (() -> Unit)? = null

    override fun initData() {

    }

    /**
     * initSizeCanvas reads smartBoardViewModel, so initViewModel must have run before this. The
     * editor is built last, after the canvas listeners that call it.
     */
    override fun initView() {
        initSizeCanvas()
        initSmartBoard()
        initializePlayer()
        initSmartBoardEditor()
    }

    private fun initSmartBoardEditor() {
        smartBoardEditor = SmartBoardEditor.Builder(
            requireContext(),
            requireView().findViewById(R.id.rl_editor_text)
        )
            .setOnSmartBoardEditorListener { rootView, sText -> showEditorDialog(sText, rootView) }
            .build()

        smartBoardEditor.setOnRemoveViewListener {
            requireView().findViewById<MyCanvas>(R.id.smart_canvas).addDrawTypeRedoTextEditor()
        }
    }

    /**
     * Uses the cached height when it is above zero. Otherwise it waits, via post, for layout to
     * measure csl_holder. For example, a first open that measures 1600 stores 1600 in the view
     * model, and a recreated fragment then reuses 1600 at once. A measured height of 0 changes
     * neither value.
     */
    private fun initSizeCanvas() {
        if (smartBoardViewModel.heightScreenForBitmap > 0) {
            requireView().findViewById<MyCanvas>(R.id.smart_canvas).heightScreenForBitmap =
                smartBoardViewModel.heightScreenForBitmap
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.csl_holder).post {
                if (requireView().findViewById<ConstraintLayout>(R.id.csl_holder).measuredHeight > 0) {
                    requireView().findViewById<MyCanvas>(R.id.smart_canvas).heightScreenForBitmap =
                        requireView().findViewById<ConstraintLayout>(R.id.csl_holder).measuredHeight
                    smartBoardViewModel.heightScreenForBitmap =
                        requireView().findViewById<ConstraintLayout>(R.id.csl_holder).measuredHeight
                }
            }
        }
    }


    override fun initViewModel() {
        // parentFragment!! throws if this fragment is not nested inside another fragment.
        smartBoardViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(
            SmartBoardViewModel::class.java
        )
        boardViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            BoardViewModel::class.java
        )
    }

    override fun initListener() {
        // Every observer skips null values and is tied to the fragment's own lifecycle rather than
        // its view's.
        smartBoardViewModel.allowBrushLiveData.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                requireView().findViewById<MyCanvas>(R.id.smart_canvas).setAllowBrush(it)
            }
        })
        smartBoardViewModel.colorBrushLiveData.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                setColor(it)
            }
        })
        smartBoardViewModel.eraserProgressLiveData.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                updateClearSize(it.toFloat())
            }
        })
        smartBoardViewModel.brushSizeLiveData.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                updateBrushSize(it.toFloat())
            }
        })
        smartBoardViewModel.eraserStatusLiveData.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                eraserClicked(it)
            }
        })


        // The option icon lives inside the player's control layout, so it is looked up through
        // player_view. Its popup has one entry, and choosing it starts resizeVideo.
        requireView().findViewById<PlayerView>(R.id.player_view).findViewById<AppCompatImageView>(
            R.id.ic_exo_option
        )
            .setOnClickListener {
                createResizePopupMenu(
                    v = requireView().findViewById<PlayerView>(R.id.player_view)
                        .findViewById(R.id.ic_exo_option),
                    context = requireContext(),
                    miscIds = arrayListOf(R.string.popup_menu_resize)
                ) { menu ->
                    menu.setOnClickListener {
                        resizeVideo()
                    }
                }
            }
    }

    /**
     * Pauses the video and hides only the player view, then asks Glide for the frame at the
     * current position and opens it in the drag view. For example, a position of 2500 ms becomes a
     * frame time of 2,500,000 µs; with no player the frame time is 0. A bitmap reaches showImage
     * with no uri, which marks the placement as video, so saving repositions the player instead of
     * drawing.
     */
    internal fun resizeVideo() {
        clearOnlyVideo(true)
        val glideGenerator = GlideApp.with(requireContext())
            .asBitmap()
            .load(smartBoardViewModel.videoUri)


        // Glide expects the frame position in microseconds
        val options = RequestOptions()
            .frame(1000 * (player?.currentPosition ?: 0L))

        glideGenerator.apply(options).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                showImage(imageBitmapVideo = resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    override fun backFromAddFragment() {

    }

    override fun backPressed(): Boolean {
        return false
    }

    /**
     * Wires the canvas gestures: action down goes through the relay, zoom shows the scale badge
     * and action up hides it again.
     */
    private fun initSmartBoard() {
        // Relays through the field, so a listener set later by setOnActionDownListener is still
        // called.
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).setOnActionDownListener {
            onActionDownListener?.invoke()
        }

        requireView().findViewById<MyCanvas>(R.id.smart_canvas).setOnActionUpListener {
            requireView().findViewById<CardView>(R.id.cv_scale).gone()
        }

        requireView().findViewById<MyCanvas>(R.id.smart_canvas).setOnActionZoomListener {
            // The zoom callback applies the new scale to the canvas and shows it as a percentage
            // in tv_scale.
            requireView().findViewById<MyCanvas>(R.id.smart_canvas).setScale(it)

            requireView().findViewById<CardView>(R.id.cv_scale).visible()
            requireView().findViewById<TextView>(R.id.tv_scale).text = it.toScalePercent()
        }

        // Action types other than these three leave the text editor untouched.
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).setOnActionListener {
            when (it) {
                ActionType.UNDO -> smartBoardEditor.undo()
                ActionType.REDO, ActionType.UNDO_REMOVE -> smartBoardEditor.redo()
            }
        }

        requireContext().updateTextColors(requireView().findViewById(R.id.csl_holder))
        // The background colour starts from the stored config, not from any earlier value of
        // mBackgroundColor.
        mBackgroundColor = requireContext().getConfig().canvasBackgroundColor
        updateBackgroundColor(mBackgroundColor)
    }

    /**
     * Hands touches to the laser canvas and takes them from the drawing canvas; eraserClicked does
     * the reverse, so only one of the two takes touches after either call.
     */
    fun laserClicked() {
        requireView().findViewById<MyLaserCanvas>(R.id.smart_laser_canvas).apply {
            laserClicked()
            isAllowTouch = true
        }
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).isAllowTouch = false
    }

    /**
     * The parameter shadows the field, hence this. The laser canvas is always set to transparent
     * so the drawing canvas stays visible beneath it.
     */
    fun updateBackgroundColor(mBackgroundColor: Int) {
        this.mBackgroundColor = mBackgroundColor
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).updateBackgroundColor(mBackgroundColor)

        requireView().findViewById<MyLaserCanvas>(R.id.smart_laser_canvas).apply {
            updateBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_transparent
                )
            )
        }
    }

    private fun updateBrushSize(brushSize: Float) {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).setBrushSize(brushSize)
    }

    /**
     * Only the canvas is called here; the text editor follows through the action listener set in
     * initSmartBoard.
     */
    fun undo() {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).undo()
    }

    fun redo() {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).redo()
    }

    fun importImage() {
        openGallery()
    }

    fun importImageCapture() {
        openCamera()
    }

    fun isDrawn() = requireView().findViewById<MyCanvas>(R.id.smart_canvas).isDrawn()

    /**
     * Gallery and camera results both go through showImage with a uri, so they take the image path
     * of the placement.
     */
    override fun onTakeAbsolutePathImageSuccess(
        absoluteFilePathImage: String,
        uriImage: Uri
    ) {
        showImage(uri = uriImage, imageBitmapVideo = null)
    }

    override fun onTakeImageFileCaptureSuccess(
        cameraFilePath: String,
        uriImage: Uri
    ) {
        showImage(uri = uriImage, imageBitmapVideo = null)
    }

    /**
     * The default empty SText opens the dialog for new text. rootView is the text view being
     * edited and is only used when the dialog reports an edit.
     */
    fun showEditorDialog(sText: Svg.SText = Svg.SText(), rootView: View? = null) {
        showDialogFragment(
            anchor = this,
            fragment = TextEditorDialogFragment::class.java,
            arguments = hashMapOf(
                "textEditor" to sText
            )
        ) {
            it.setOnEditorDoneListener { newText, isEdit ->
                if (isEdit) {
                    rootView?.let { root ->
                        smartBoardEditor.editText(root, newText)
                    }
                } else {
                    smartBoardEditor.addText(newText)
                    // Only newly added text gets a canvas history entry. An edit changes the view
                    // in place, and it is dropped when rootView is null. Qualified: a bare
                    // requireView() here is the dialog's.
                    this@BoardFragment.requireView().findViewById<MyCanvas>(R.id.smart_canvas)
                        .addDrawTypeTextEditor()
                }


            }
        }
    }

    /**
     * Opens the placement view for one item. The drawable is cleared before the new content loads
     * so the previous image does not show meanwhile. imageUri is set even when it is null, as it
     * is for a video frame.
     */
    private fun showImage(uri: Uri? = null, imageBitmapVideo: Bitmap? = null) {
        requireView().findViewById<RelativeLayout>(R.id.rl_drag_view).visible()
        requireView().findViewById<SmartBoardImageView>(R.id.imv_drag).setImageDrawable(null)
        smartBoardViewModel.showImageResize()
        boardViewModel.imageUri = uri

        // Inside this lambda this is its receiver, the frame the drag ended on, and not the
        // fragment.
        requireView().findViewById<SmartBoardImageView>(R.id.imv_drag).setOnDragEndListener {
            boardViewModel.frameImageRect = this
        }
        // Each image opens in the default frame, which the listener takes as the frame to place.
        requireView().findViewById<SmartBoardImageView>(R.id.imv_drag).clear()

        // A video frame is set at once. A uri is loaded asynchronously by Glide, so imv_drag stays
        // empty until onResourceReady. isImageResize records which path ran, for saveImageResize
        // and cancelImageResize.
        if (imageBitmapVideo != null) {
            boardViewModel.isImageResize = false
            requireView().findViewById<SmartBoardImageView>(R.id.imv_drag).setBitmap(imageBitmapVideo)
        } else if (uri != null) {
            boardViewModel.isImageResize = true
            GlideApp.with(requireContext()).asBitmap().load(uri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        requireView().findViewById<SmartBoardImageView>(R.id.imv_drag).setBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    /**
     * In image mode the image is drawn into the saved frame only when both imageUri and
     * frameImageRect are set; otherwise nothing is drawn but the placement still closes. In video
     * mode the player is shown and, when a frame exists, resized to it.
     */
    fun saveImageResize() {

        if (boardViewModel.isImageResize) {
            if (boardViewModel.imageUri != null && boardViewModel.frameImageRect != null) {
                requireView().findViewById<MyCanvas>(R.id.smart_canvas).drawBitmap(
                    activity = requireActivity(),
                    path = boardViewModel.imageUri!!,
                    frameRect = boardViewModel.frameImageRect!!,
                    isResize = true
                )
            }
        } else {
            requireView().findViewById<PlayerView>(R.id.player_view).visible()

            // For example, a frame 400 wide and 300 high at left 120, top 80 gives a 400×300
            // player that slides to x 120, y 80 over 500 ms. The slide starts after 100 ms, once
            // the constraint change has been applied.
            boardViewModel.frameImageRect?.let { rectF ->
                val set = ConstraintSet()
                set.clone(requireView().findViewById<ConstraintLayout>(R.id.csl_players))
                set.constrainWidth(R.id.player_view, rectF.width().toInt())
                set.constrainHeight(R.id.player_view, rectF.height().toInt())
                set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.csl_players))

                completableTimer({
                    requireView().findViewById<PlayerView>(R.id.player_view).animate().x(rectF.left.toFloat())
                        .y(rectF.top.toFloat())
                        .setDuration(500)
                        .start()
                }, 100)

                // The video is prepared again from the shared uri, and the drag listener is set
                // again on the resized view.
                smartBoardViewModel.videoUri?.let { uri ->
                    preparePlayer(uri)
                }
                dragPlayerView()
            }
        }

        // Runs in both modes, so the drag view is always closed and the placement state reset
        // after saving.
        cancelImageResize()
    }

    /**
     * isImageResize is read before boardViewModel.cancelResize() runs, so a video placement shows
     * the player and resumes the playback that resizeVideo paused.
     */
    fun cancelImageResize() {
        requireView().findViewById<RelativeLayout>(R.id.rl_drag_view).gone()
        requireView().findViewById<SmartBoardImageView>(R.id.imv_drag).clear()

        if (!boardViewModel.isImageResize) {
            requireView().findViewById<PlayerView>(R.id.player_view).visible()
            startPlayer()
        }

        smartBoardViewModel.hideImageResize()
        boardViewModel.cancelResize()
    }

    private fun setColor(color: Int) {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).setColor(color)
    }

    /**
     * Mirrors laserClicked: the drawing canvas takes touches and the laser canvas gives them up.
     */
    private fun eraserClicked(eraserStatus: Boolean) {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).apply {
            toggleEraser(eraserStatus)
            isAllowTouch = true
        }
        requireView().findViewById<MyLaserCanvas>(R.id.smart_laser_canvas).isAllowTouch = false
    }

    /**
     * Draws straight onto the canvas with no placement frame, unlike showImage.
     */
    fun setImage(path: String, isPdf: Boolean) {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).drawBitmap(
            activity = requireActivity(),
            path = path,
            isPdf = isPdf
        )
    }

    private fun updateClearSize(eraserSize: Float) {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).setEraserSize(eraserSize)
    }

    /**
     * Clears every layer of the canvas. With the default isResize of false, it also hides the
     * whole video container.
     */
    fun clearAll() {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).clearCanvas()
        clearOnlyVideo()
    }

    fun clearOnlyText() {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).clearOnlyText()
    }

    fun clearOnlyImage() {
        requireView().findViewById<MyCanvas>(R.id.smart_canvas).clearOnlyImage()
    }

    fun setOnActionDownListener(func: () -> Unit) {
        // This replaces the action-down listener. The field is kept so the relay
        // from initSmartBoard also calls func, also when this runs before the view exists.
        onActionDownListener = func
        // The view null check keeps requireView from throwing when this runs before the view is
        // created.
        if (view?.findViewById<MyCanvas>(R.id.smart_canvas) != null) {
            requireView().findViewById<MyCanvas>(R.id.smart_canvas)
                .setOnActionDownListener(func)
        }
    }

    fun getBoardBitmap(): Bitmap {
        return requireView().findViewById<MyCanvas>(R.id.smart_canvas).getBitmap()
    }

    fun getImageBoardBitmap(): Bitmap? {
        return requireView().findViewById<MyCanvas>(R.id.smart_canvas).getImageBitmap()
    }

    /**
     * Builds one player per view creation and makes the player view draggable.
     */
    private fun initializePlayer() {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        requireView().findViewById<PlayerView>(R.id.player_view).player = player

        dragPlayerView()
    }

    /**
     * Each call replaces the player view's touch listener. At drag start performClick is called on
     * the player view, so its click handling still runs when a touch becomes a drag.
     */
    private fun dragPlayerView() {
        requireView().findViewById<PlayerView>(R.id.player_view).setOnTouchListener(
            OnDragTouchListener(
                requireView().findViewById(R.id.player_view),
                object : OnDragTouchListener.OnDragActionListener {
                    override fun onDragStart(view: View) {
                        requireView().findViewById<PlayerView>(R.id.player_view).performClick()
                    }

                    override fun onDragEnd(
                        view: View,
                        isClickDetected: Boolean,
                        lastPositionX: Float,
                        lastPositionY: Float
                    ) {

                    }
                })
        )
    }

    /**
     * Runs together with onPause, so playback follows the fragment being in the foreground.
     */
    override fun onResume() {
        super.onResume()
        // A cleared video, whose container clearOnlyVideo hid, stays paused.
        if (requireView().findViewById<ConstraintLayout>(R.id.csl_players).visibility == View.VISIBLE) startPlayer()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    private fun pausePlayer() {
        requireView().findViewById<PlayerView>(R.id.player_view)?.onPause()
        player?.run {
            playWhenReady = false
            playbackState
        }
    }

    private fun startPlayer() {
        requireView().findViewById<PlayerView>(R.id.player_view)?.onResume()
        player?.run {
            playWhenReady = true
            playbackState
        }
    }

    /**
     * Setting the field to null lets preparePlayer build a new player later.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view hierarchy is usually gone by now
        view?.findViewById<PlayerView>(R.id.player_view)?.onPause()
        releasePlayer()
    }

    /**
     * Saves the uri in the shared view model, where resizeVideo and saveImageResize read it back.
     * The container is shown before playback starts.
     */
    fun preparePlayer(videoUri: Uri) {
        if (player == null) {
            player = SimpleExoPlayer.Builder(requireContext()).build()
            requireView().findViewById<PlayerView>(R.id.player_view).player = player
        }

        smartBoardViewModel.videoUri = videoUri
        requireView().findViewById<ConstraintLayout>(R.id.csl_players).visible()
        val mediaItem = MediaItem.fromUri(videoUri)
        player?.run {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
    }

    /**
     * With isResize only the player view is hidden and csl_players stays visible, so onResume can
     * still start playback. Without it the whole container is hidden, which keeps onResume from
     * restarting the video.
     */
    fun clearOnlyVideo(isResize: Boolean = false) {
        pausePlayer()
        if (isResize) {
            requireView().findViewById<PlayerView>(R.id.player_view).gone()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.csl_players).gone()
        }
    }

    /**
     * The cast throws ClassCastException if the host activity is not MainActivity. Parsed content
     * goes to both the canvas and the text editor.
     */
    fun loadSvg(path: String) {
        Svg.loadSvg(
            requireActivity() as MainActivity,
            File(path),
            requireView().findViewById<MyCanvas>(R.id.smart_canvas),
            smartBoardEditor
        )
    }

    /**
     * Internal so the laser dialog callback below can set the duration.
     */
    internal fun setTimeForLaser(timer: Int) {
        requireView().findViewById<MyLaserCanvas>(R.id.smart_laser_canvas).setTimerLaser(timer)
    }

    /**
     * The dialog opens with the laser canvas's current timer and brush size, and both of its
     * callbacks write the new values back to that canvas.
     */
    fun showLaserDurationDialogFragment() {
        showDialogFragment(
            this, LaserDurationDialogFragment::class.java,
            arguments = hashMapOf(
                "laserDuration" to requireView().findViewById<MyLaserCanvas>(R.id.smart_laser_canvas).timer,
                "laserBrushSize" to requireView().findViewById<MyLaserCanvas>(R.id.smart_laser_canvas).mCurrBrushSize
            )
        ) {
            it.setOnLaserDurationClickListener { time ->
                setTimeForLaser(time)
            }

            // Qualified: in this lambda a bare requireView() is the dialog's.
            it.setOnProgressLaserListener { progress ->
                this@BoardFragment.requireView().findViewById<MyLaserCanvas>(R.id.smart_laser_canvas)
                    .setBrushSize(progress.toFloat())
            }
        }
    }
}
