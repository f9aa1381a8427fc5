/*
 * Provides a zoomable drawing view that records finger strokes over an optional background bitmap
 * and keeps undo and redo history. Touch events pass from onTouchEvent to actionDown, actionMove
 * and actionUp, which build the current path and, when the finger lifts, store it in mPaths keyed
 * by the path with its PaintOptions. onDraw then paints the background, every shown stored path
 * and the stroke in progress. Each user action pushes a DrawType onto listDrawType; undo moves it
 * to listDrawTypeUndo and redo moves it back, while text-editor kinds are only forwarded to the
 * action listener. Erasing hides a whole stored path by its position rather than removing pixels,
 * using bounds that each onDraw rebuilds, so eraser hits depend on the last draw.
 */
package com.quavevex.hoangviet.drawlibrary.views

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.quavevex.hoangviet.drawlibrary.R
import com.quavevex.hoangviet.drawlibrary.interfaces.CanvasListener
import com.quavevex.hoangviet.drawlibrary.models.ActionType
import com.quavevex.hoangviet.drawlibrary.models.DrawType
import com.quavevex.hoangviet.drawlibrary.models.MyParcelable
import com.quavevex.hoangviet.drawlibrary.models.MyPath
import com.quavevex.hoangviet.drawlibrary.models.PaintOptions
import java.util.concurrent.ExecutionException
import kotlin.math.max
import kotlin.math.min

class MyCanvas : View {
    companion object {
        /**
         * Zoom bounds: onScale clamps the product of the gesture factors into 1.0..4.0, so the
         * view never zooms out below its natural size.
         */
        const val MAX_SCALE = 4.0f
        const val MIN_SCALE = 1.0f
        /**
         * Minimum eraser stroke width and eraser circle radius in pixels, applied in changePaint
         * and onDraw.
         */
        const val MINIMUM_ERASER_WIDTH = 30f
        const val INVALID_POINTER_ID = -1
    }

    /**
     * Rectangle the background is stretched into; when it is null, or while a PDF is shown, the
     * bitmap is drawn unscaled at the origin.
     */
    var frameRect: Rect? = null
    /**
     * Height a PDF page bitmap is scaled to; it must be positive before drawBitmap is called with
     * isPdf, because createScaledBitmap rejects a zero height.
     */
    var heightScreenForBitmap = 0
    private lateinit var imageUri: Any
    /**
     * Set by clearOnlyImage so that the next undo restores only the background.
     */
    private var isClearImageOnly = false
    /**
     * Set by clearOnlyText so that undoing that clear restores the strokes but leaves the
     * background as it is.
     */
    private var isClearTextOnly = false
    /**
     * True between touch-down and touch-up while the eraser is on; onDraw shows the eraser circle
     * only then.
     */
    private var isDrawCircleEraser = false
    private var mCurrBrushSize = 0F
    private var mIsEraserOn = false
    private var mIsLaserOn = false
    /**
     * Set for the duration of one eraser hit test in actionMove.
     */
    private var isChecking = false
    private var mBackgroundBitmap: Bitmap? = null
    /**
     * Background saved by clearCanvas and clearOnlyImage, for undo to put back.
     */
    private var mLastBackgroundBitmap: Bitmap? = null
    private var mBackgroundColor = 0
    private var isShowPdf = false

    private var mCurX = 0f
    private var mCurY = 0f
    private var mStartX = 0f
    private var mStartY = 0f
    private var mCenter: PointF? = null

    private var mListener: CanvasListener? = null
    var isAllowTouch = true
    private var onActionDownListener: (() -> Unit)? = null
    private var onActionUpListener: (() -> Unit)? = null
    private var onActionPointZoomListener: (() -> Unit)? = null
    private var onActionZoomListener: ((value: Float) -> Unit)? = null
    private var onActionListener: ((type: ActionType) -> Unit)? = null

    /**
     * Stored strokes in drawing order. Insertion order gives each path a stable position, and the
     * eraser's CLEAR entries refer to that position.
     */
    var mPaths = LinkedHashMap<MyPath, PaintOptions>()
    private var mLastPaths = LinkedHashMap<MyPath, PaintOptions>() // last deleted paths, used for the "undo everything" feature
    /**
     * Strokes taken off by undo, kept in order for redo to add back; emptied on every new
     * touch-down.
     */
    private var mUndonePaths = LinkedHashMap<MyPath, PaintOptions>()
    /**
     * Each stored path with its bounds widened by its eraser width, rebuilt in mPaths order on
     * every onDraw; actionMove hit-tests the eraser against it.
     */
    private var listRectPath = arrayListOf<Pair<MyPath, RectF>>()

    /**
     * Single paint reused for every path; changePaint rewrites its width and colour before each
     * path is drawn.
     */
    private var mPaint = Paint()
    private var mPaintLaser = Paint()
    private var mPaintRoundEraser = Paint()
    private var mPath = MyPath()
    private var mPaintOptions = PaintOptions()

    private var mAllowBrush = true
    /**
     * Redo stack of action kinds, filled by undo.
     */
    private var listDrawTypeUndo = arrayListOf<DrawType>()
    /**
     * Undo stack of action kinds: NORMAL for a stored stroke, CLEAR for an erased path, and the
     * two text-editor kinds pushed by callers.
     */
    private var listDrawType = arrayListOf<DrawType>()
    /**
     * Positions in mPaths of the paths hidden by the eraser, one for each CLEAR entry, in the same
     * order.
     */
    private var listPositionClearPath = arrayListOf<Int>()
    private var listPositionClearPathUndo = arrayListOf<Int>()
    /**
     * Copy of mPaths taken after each stored stroke; apart from that copy, only setEraserSize
     * touches it.
     */
    private var mPathsClear = LinkedHashMap<MyPath, PaintOptions>()

    /**
     * Set once a second finger touches during a gesture, so actionMove and actionUp draw and store
     * nothing for that gesture.
     */
    private var mWasMultitouch = false
    /**
     * Pan offset that onDraw applies when brushing is off; onDraw clamps it to the range the
     * current zoom allows.
     */
    private var mPosX = 0F
    private var mPosY = 0F
    private var mLastTouchX = 0F
    private var mLastTouchY = 0F
    private var mActivePointerId = INVALID_POINTER_ID

    private var mScaleFactor = MIN_SCALE
    private lateinit var mScaleDetector: ScaleGestureDetector
    /**
     * Screen size in pixels from the display metrics, not the view's own size; the zoom pivot and
     * the pan limits in onDraw are based on it.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    // constructors
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)

        mPaint.color = mPaintOptions.color
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mPaintOptions.strokeWidth
        mPaint.isAntiAlias = true

        // The laser paint draws a red dashed outline: 20 px on, 20 px off, with the pattern
        // starting 10 px in.
        mPaintLaser.setARGB(255, 0, 0, 0)
        mPaintLaser.style = Paint.Style.STROKE
        mPaintLaser.color = Color.RED
        mPaintLaser.pathEffect = DashPathEffect(floatArrayOf(20f, 20f), 10f)

        mPaintRoundEraser.color = mPaintOptions.color
        mPaintRoundEraser.strokeWidth = 3f
        mPaintRoundEraser.style = Paint.Style.STROKE
        mPaintRoundEraser.isAntiAlias = true
        mPaintRoundEraser.isDither = true

        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        viewWidth = context.resources.displayMetrics.widthPixels
        viewHeight = context.resources.displayMetrics.heightPixels
        // Reports undo availability once at start; no listener is set yet at this point, so the
        // call has no effect.
        pathsUpdated()
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Multiplies in the gesture's per-event factor and then clamps: 2.0 × 1.1 gives 2.2,
            // while 4.0 × 1.2 gives 4.8 and ends at 4.0.
            mScaleFactor *= detector.scaleFactor
            // Don't let the object get too small or too large.
            mScaleFactor = max(MIN_SCALE, min(mScaleFactor, MAX_SCALE))
            onActionZoomListener?.invoke(mScaleFactor)
            invalidate()
            return true
        }
    }

    fun setOnActionDownListener(func: () -> Unit) {
        onActionDownListener = func
    }

    fun setOnActionUpListener(func: () -> Unit) {
        onActionUpListener = func
    }

    fun setOnActionZoomListener(func: (value: Float) -> Unit) {
        onActionZoomListener = func
    }

    fun setOnActionListener(func: (type: ActionType) -> Unit) {
        onActionListener = func
    }

    /**
     * Text-editor actions are recorded here only as kinds; undo and redo forward them to the
     * action listener as UNDO, REDO or UNDO_REMOVE.
     */
    fun addDrawTypeTextEditor() {
        listDrawType.add(DrawType.TEXT_EDITOR)
    }

    fun addDrawTypeRedoTextEditor() {
        listDrawType.add(DrawType.TEXT_EDITOR_REMOVE)
    }

    /**
     * Checks the cases in order: an image-only clear, then a whole clear (no strokes but a saved
     * snapshot), then the top of listDrawType. Only the last case moves an entry to the redo
     * stack; the first two leave both stacks untouched.
     */
    fun undo() {
        if (isClearImageOnly) {
            mBackgroundBitmap = mLastBackgroundBitmap
            invalidate()
            isClearImageOnly = false
        } else if (mPaths.isEmpty() && mLastPaths.isNotEmpty()) {
            // The snapshot taken by clearPath is copied back. The clone is shallow, so the
            // PaintOptions objects are shared with the snapshot.
            mPaths = mLastPaths.clone() as LinkedHashMap<MyPath, PaintOptions>
            // A text-only clear left the background in place, so only a full clear restores it
            // here.
            if (!isClearTextOnly) {
                mBackgroundBitmap = mLastBackgroundBitmap
            }
            mLastPaths.clear()
            pathsUpdated()
            invalidate()
            isClearTextOnly = false
        } else if (mPaths.isEmpty() && listDrawType.isEmpty()) {
            return
        } else if (listDrawType.isNotEmpty()) {
            val type = listDrawType.last()
            when (type) {
                DrawType.NORMAL -> {
                    // The stroke to take off is the last entry of mPaths, which is the most
                    // recently stored one.
                    val lastPaint = mPaths.values.lastOrNull()
                    val lastPath = mPaths.keys.lastOrNull()
                    lastPath?.let { mPaths.remove(it) }
                    if (lastPaint != null && lastPath != null) {
                        // While the laser is on, an undone stroke is not kept for redo.
                        if (!mIsLaserOn) {
                            mUndonePaths[lastPath] = lastPaint
                            mListener?.toggleRedoVisibility(visible = true)
                        }
                    }
                    pathsUpdated()
                }
                DrawType.CLEAR -> {
                    // Shows again the path at the recorded position and moves that position onto
                    // the redo list.
                    if (listPositionClearPath.isNotEmpty()) {
                        val lastIndexClear = listPositionClearPath.last()
                        updateShowPath(lastIndexClear)
                        listPositionClearPath.removeAt(listPositionClearPath.size - 1)
                        listPositionClearPathUndo.add(lastIndexClear)
                    }
                }
                DrawType.TEXT_EDITOR -> {
                    onActionListener?.invoke(ActionType.UNDO)
                }
                DrawType.TEXT_EDITOR_REMOVE -> {
                    onActionListener?.invoke(ActionType.UNDO_REMOVE)
                }
                else -> {}
            }
            // Every kind, text ones included, moves from the undo stack to the redo stack.
            listDrawTypeUndo.add(type)
            listDrawType.removeAt(listDrawType.size - 1)
            invalidate()
        }
    }

    /**
     * Finds the entry at a position by walking mPaths in order, because a LinkedHashMap has no
     * index access; a position past the end changes nothing.
     */
    private fun updateShowPath(lastIndexClear: Int) {
        var index = -1
        for ((_, value) in mPaths) {
            index++
            if (index == lastIndexClear) {
                value.isShowPath = true
                break
            }
        }
    }

    /**
     * Mirrors undo for the top kind on the redo stack and pushes that kind back onto listDrawType.
     */
    fun redo() {
        if (listDrawTypeUndo.isNotEmpty()) {
            val type = listDrawTypeUndo.last()
            when (type) {
                DrawType.NORMAL -> {
                    // With no stroke left to add back, the method returns before the kind is
                    // moved, so the NORMAL entry stays on the redo stack.
                    if (mUndonePaths.keys.isEmpty()) {
                        mListener?.toggleRedoVisibility(visible = false)
                        return
                    }
                    val lastPath = mUndonePaths.keys.last()
                    val lastPaint = mUndonePaths.values.last()
                    // addPath appends the stroke at the end of mPaths, so it becomes the last
                    // entry again and undo's NORMAL case takes it first.
                    addPath(lastPath, lastPaint)
                    mUndonePaths.remove(lastPath)
                    if (mUndonePaths.isEmpty()) {
                        mListener?.toggleRedoVisibility(visible = false)
                    }
                }
                DrawType.CLEAR -> {
                    if (listPositionClearPathUndo.isNotEmpty()) {
                        val lastIndexClear = listPositionClearPathUndo.last()
                        // Hides the path again at the position that undo had shown.
                        updateHidePath(lastIndexClear)
                        listPositionClearPathUndo.removeAt(listPositionClearPathUndo.size - 1)
                    }
                }
                DrawType.TEXT_EDITOR -> {
                    onActionListener?.invoke(ActionType.REDO)
                }
                // The text that undo brought back is removed again.
                DrawType.TEXT_EDITOR_REMOVE -> {
                    onActionListener?.invoke(ActionType.UNDO)
                }
                else -> {}
            }
            listDrawType.add(type)
            listDrawTypeUndo.removeAt(listDrawTypeUndo.size - 1)
            invalidate()
        }
    }

    private fun updateHidePath(lastIndexRedoClear: Int) {
        var index = -1
        for ((_, value) in mPaths) {
            index++
            if (index == lastIndexRedoClear) {
                value.isShowPath = false
                break
            }
        }
    }

    /**
     * Turning the eraser on or off always turns the laser off. Both flags live in mPaintOptions,
     * so the next stored stroke carries them.
     */
    fun toggleEraser(isEraserOn: Boolean) {
        mIsEraserOn = isEraserOn
        mIsLaserOn = false
        mPaintOptions.isEraser = isEraserOn
        mPaintOptions.isLaser = mIsLaserOn
        invalidate()
    }

    fun laserClicked() {
        mIsEraserOn = false
        mIsLaserOn = true
        mPaintOptions.isEraser = false
        mPaintOptions.isLaser = mIsLaserOn
        invalidate()
    }

    fun setColor(newColor: Int) {
        mPaintOptions.color = newColor
    }

    fun updateBackgroundColor(newColor: Int) {
        mBackgroundColor = newColor
        setBackgroundColor(newColor)
    }

    /**
     * The width is a percentage of the full brush dimension divided by the zoom, so strokes keep
     * the same on-screen size: size 50 at zoom 2 gives 25% of full_brush_size.
     */
    fun setBrushSize(newBrushSize: Float) {
        mCurrBrushSize = newBrushSize
        mPaintOptions.strokeWidth = resources.getDimension(R.dimen.full_brush_size) * ((newBrushSize / mScaleFactor) / 100)
    }

    /**
     * The current options get the zoom-scaled width. Every stored path in all four maps gets
     * newEraserSize as given, which widens their hit bounds in onDraw.
     */
    fun setEraserSize(newEraserSize: Float) {
        mPaintOptions.strokeWidthEraser = resources.getDimension(R.dimen.full_brush_size) * ((newEraserSize / mScaleFactor) / 100)
        changeSizeEraser(mPaths, newEraserSize)
        changeSizeEraser(mLastPaths, newEraserSize)
        changeSizeEraser(mPathsClear, newEraserSize)
        changeSizeEraser(mUndonePaths, newEraserSize)
    }

    private fun changeSizeEraser(paths: LinkedHashMap<MyPath, PaintOptions>, newEraserSize: Float) {
        for ((_, value) in paths) {
            value.strokeWidthEraser = newEraserSize
        }
    }

    fun setAllowBrush(allowBrush: Boolean) {
        mAllowBrush = allowBrush
    }

    /**
     * Renders the whole view (background colour, image and strokes) through draw() into a new
     * bitmap of the view's current size. createBitmap throws for a zero width or height, so the
     * view must already be laid out.
     */
    fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        draw(canvas)
        return bitmap
    }

    fun getImageBitmap() = mBackgroundBitmap

    /**
     * Loads the image on a new thread, where Glide's get() blocks until the image is decoded and
     * fitted into the display size. invalidate and onSuccess are posted back to the UI thread. A
     * load that fails with ExecutionException keeps the old background and never calls onSuccess.
     */
    fun drawBitmap(activity: Activity, path: Any, frameRect: Rect? = null, onSuccess: (() -> Unit)? = null, isPdf: Boolean = false, isResize: Boolean = false) {
        Thread {
            isShowPdf = isPdf
            imageUri = path
            // frameRect is replaced only when isResize is set; otherwise the previous rectangle
            // keeps framing the new image.
            if (isResize) {
                this.frameRect = frameRect
            }
            val size = Point()
            activity.windowManager.defaultDisplay.getSize(size)
            // RGB_565 halves the memory per pixel. Disallowing the hardware config keeps the
            // bitmap drawable on the software canvas that getBitmap uses.
            val options: RequestOptions = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig()
                .fitCenter()
            try {
                var newBitmap: Bitmap
                val bitmap: Bitmap = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(options)
                    .into(size.x, size.y)
                    .get()

                // A PDF page is stretched to the screen width and heightScreenForBitmap without
                // keeping its aspect ratio, and drawImage later draws it at the origin.
                newBitmap = if (isPdf) {
                    Bitmap.createScaledBitmap(bitmap, context.resources.displayMetrics.widthPixels, heightScreenForBitmap, false)
                } else {
                    bitmap
                }
                // Assigned on the worker thread; onDraw reads it on the UI thread after the posted
                // invalidate.
                mBackgroundBitmap = newBitmap

                activity.runOnUiThread {
                    invalidate()
                    onSuccess?.invoke()
                }
            } catch (e: ExecutionException) {
            }

        }.start()
    }

    fun addPath(path: MyPath, options: PaintOptions) {
        mPaths[path] = options
        pathsUpdated()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Pan and zoom apply only while brushing is off, and stored strokes are then drawn in the
        // transformed space.
        if (!mAllowBrush) {
            // keep the zoomed content inside the view bounds
            if (mPosX != 0f || mPosY != 0f) {
                // At zoom s the content may shift at most (s − 1) × size / 2 in each direction:
                // with s = 2 and viewWidth 1080, mPosX is held in −540..540. At zoom 1 the limit
                // is 0, which snaps back any pan.
                if (mPosX > (mScaleFactor - 1) * viewWidth / 2) {
                    mPosX = (mScaleFactor - 1) * viewWidth / 2
                } else if (mPosX < (1 - mScaleFactor) * viewWidth / 2) {
                    mPosX = (1 - mScaleFactor) * viewWidth / 2
                }
                if (mPosY > (mScaleFactor - 1) * viewHeight / 2) {
                    mPosY = (mScaleFactor - 1) * viewHeight / 2
                } else if (mPosY < (1 - mScaleFactor) * viewHeight / 2) {
                    mPosY = (1 - mScaleFactor) * viewHeight / 2
                }
            }
            canvas.translate(mPosX, mPosY)
            // The translate comes before the scale, so the pan offset is in screen pixels and is
            // not itself multiplied by the zoom.
            canvas.scale(mScaleFactor, mScaleFactor, viewWidth / 2f, viewHeight / 2f)
        }

        // Rebuilt from scratch so that positions in listRectPath match the current mPaths order.
        listRectPath.clear()
        if (mCenter == null) {
            mCenter = PointF(width / 2f, height / 2f)
        }
        drawImage(canvas)

        for ((key, value) in mPaths) {
            changePaint(value)
            // Hidden paths are not drawn but still get bounds, which keeps listRectPath indexes
            // aligned with mPaths positions.
            if (value.isShowPath) {
                canvas.drawPath(key, mPaint)
            }

            // computeBounds with exact=true measures the path's real extent, and each side is then
            // grown by the eraser width: left and right of 100 and 200 with width 30 become 70 and
            // 230.
            val rectFPath = RectF()
            key.computeBounds(rectFPath, true)
            rectFPath.set(
                rectFPath.left - value.strokeWidthEraser,
                rectFPath.top - value.strokeWidthEraser,
                rectFPath.right + value.strokeWidthEraser,
                rectFPath.bottom + value.strokeWidthEraser
            )
            listRectPath.add(Pair(key, rectFPath))
        }
        // The stroke in progress uses the current options; laser strokes use the dashed red paint.
        changePaint(mPaintOptions)

        if (mPaintOptions.isLaser) {
            canvas.drawPath(mPath, mPaintLaser)
        } else {
            canvas.drawPath(mPath, mPaint)
        }

        if (mPaintOptions.isEraser && isDrawCircleEraser) {
            // The radius is 1.5 × the eraser width, with a minimum of 30: width 10 gives 15,
            // raised to 30, and width 40 gives 60.
            canvas.drawCircle(
                mCurX,
                mCurY,
                if (mPaintOptions.strokeWidthEraser * 1.5f > MINIMUM_ERASER_WIDTH) mPaintOptions.strokeWidthEraser * 1.5f else MINIMUM_ERASER_WIDTH,
                mPaintRoundEraser
            )
        }
        canvas.restore()
    }

    private fun drawImage(canvas: Canvas) {
        mBackgroundBitmap?.let { bm ->
            if (frameRect == null || isShowPdf) {
                canvas.drawBitmap(bm, 0f, 0f, null)
            } else {
                // A null source rectangle means the whole bitmap is scaled into frameRect.
                canvas.drawBitmap(bm, null, frameRect!!, null)
            }
        }
    }

    /**
     * In eraser mode only the width changes, with a minimum of MINIMUM_ERASER_WIDTH; the colour
     * and xfermode stay as the previously drawn path left them.
     */
    private fun changePaint(paintOptions: PaintOptions) {
        if (paintOptions.isEraser) {
            mPaint.strokeWidth = paintOptions.strokeWidthEraser
        } else {
            mPaint.color = paintOptions.color
            mPaint.xfermode = null
            mPaint.strokeWidth = paintOptions.strokeWidth
        }
        if (paintOptions.isEraser && mPaint.strokeWidth < MINIMUM_ERASER_WIDTH) {
            mPaint.strokeWidth = MINIMUM_ERASER_WIDTH
        }
        // The eraser circle always takes the colour of the options just applied.
        mPaintRoundEraser.color = paintOptions.color
    }

    /**
     * Saves the strokes and the background for undo, then resets both clear flags so that the next
     * undo takes the whole-clear branch and restores both.
     */
    fun clearCanvas() {
        clearPath()
        mLastBackgroundBitmap = mBackgroundBitmap
        mBackgroundBitmap = null
        isClearImageOnly = false
        isClearTextOnly = false
        pathsUpdated()
        invalidate()
    }

    /**
     * The snapshot replaces any earlier one, so undo can bring back only the latest clear.
     * listDrawType and the redo lists are left untouched.
     */
    private fun clearPath() {
        mLastPaths = mPaths.clone() as LinkedHashMap<MyPath, PaintOptions>
        listRectPath.clear()
        mPaths.clear()
        mPath.reset()
    }

    fun clearOnlyText() {
        clearPath()
        pathsUpdated()
        isClearTextOnly = true
        invalidate()
    }

    /**
     * Strokes stay; the flag sends the next undo to the image-restore branch.
     */
    fun clearOnlyImage() {
        mLastBackgroundBitmap = mBackgroundBitmap
        mBackgroundBitmap = null
        isClearImageOnly = true
        invalidate()
    }

    /**
     * In eraser mode the current path is not reset, because erasing hides stored paths instead of
     * drawing.
     */
    private fun actionDown(x: Float, y: Float, event: MotionEvent) {
        if (!mPaintOptions.isEraser) {
            mPath.reset()
            mPath.moveTo(x, y)
        }
        mCurX = x
        mCurY = y

        if (mIsEraserOn) {
            isDrawCircleEraser = true
        }

        onActionDownListener?.invoke()

        // With brushing off, the first pointer becomes the one that pans.
        if (!mAllowBrush) {
            mLastTouchX = x
            mLastTouchY = y
            mActivePointerId = event.getPointerId(0)
        }
    }

    /**
     * Picks the last, most recently stored, still-shown path whose widened bounds contain the
     * point, hides it and pushes CLEAR with its position. At most one path is hidden per move
     * event.
     */
    private fun actionMove(x: Float, y: Float) {
        if (mPaintOptions.isEraser && !isChecking) {
            isChecking = true
            // Stays −1 when no shown path's bounds contain the point, and then nothing is hidden
            // or recorded.
            var lastClearPos = -1
            for ((index, value) in listRectPath.withIndex()) {
                if (value.second.contains(x, y) && checkPathsShow(index)) {
                    lastClearPos = index
                }
            }
            if (lastClearPos != -1) {
                mPaths[listRectPath[lastClearPos].first]?.isShowPath = false
                listPositionClearPath.add(lastClearPos)
                listDrawType.add(DrawType.CLEAR)
            }
            isChecking = false
        } else {
            // Each quadratic segment uses the previous point as its control point and the midpoint
            // as its end, which smooths the line: from (0,0), a move to (10,4) curves to (5,2).
            mPath.quadTo(mCurX, mCurY, (x + mCurX) / 2, (y + mCurY) / 2)
            mCurX = x
            mCurY = y
        }
        mCurX = x
        mCurY = y
    }

    /**
     * Returns whether the path at a position is shown; a position out of range counts as shown.
     */
    private fun checkPathsShow(index: Int): Boolean {
        var indexCheck = -1
        for ((_, value) in mPaths) {
            indexCheck++
            if (indexCheck == index) {
                return value.isShowPath
            }
        }
        return true
    }

    private fun actionUp() {
        onActionUpListener?.invoke()

        if (mIsEraserOn) {
            isDrawCircleEraser = false
        }

        // A stroke is stored only for a single-finger, non-eraser gesture while brushing is
        // allowed; only then is NORMAL pushed, so multitouch and pan gestures leave undo alone.
        val isStored = !mWasMultitouch && !mPaintOptions.isEraser && mAllowBrush
        if (isStored) {
            listDrawType.add(DrawType.NORMAL)
            mPath.lineTo(mCurX, mCurY)

            // draw a dot on click
            if (mStartX == mCurX && mStartY == mCurY) {
                // A tap leaves a zero-length path that draws nothing, so a tiny 1 × 2 px loop
                // makes a visible dot.
                mPath.lineTo(mCurX, mCurY + 2)
                mPath.lineTo(mCurX + 1, mCurY + 2)
                mPath.lineTo(mCurX + 1, mCurY)
            }
            mPaths[mPath] = mPaintOptions
            mPathsClear.clear()
            mPathsClear = mPaths.clone() as LinkedHashMap<MyPath, PaintOptions>
        }
        pathsUpdated()
        // A stored laser stroke is removed again as soon as the finger lifts, together with its
        // NORMAL entry; it never reaches undo's image or clear branches, nor the redo stack.
        if (mPaintOptions.isLaser && isStored) {
            mPaths.remove(mPath)
            listDrawType.removeAt(listDrawType.size - 1)
            pathsUpdated()
        }
        // New instances are needed because the old path and options objects are now stored in
        // mPaths; otherwise setColor or setBrushSize would change the stored stroke.
        mPath = MyPath()
        mPaintOptions = PaintOptions(
            mPaintOptions.color,
            mPaintOptions.strokeWidth,
            mPaintOptions.strokeWidthEraser,
            mPaintOptions.isEraser,
            mPaintOptions.isLaser
        )
    }

    fun isDrawn(): Boolean {
        return mPaths.isNotEmpty() || mBackgroundBitmap != null
    }

    /**
     * Undo stays available while strokes exist or a cleared snapshot is waiting, even when
     * listDrawType is empty.
     */
    private fun pathsUpdated() {
        mListener?.toggleUndoVisibility(mPaths.isNotEmpty() || mLastPaths.isNotEmpty())
    }

    /**
     * Adds the hash of the path map, which depends on every entry, to the background's hash. It
     * changes when strokes are added or removed, but equal values do not prove equal drawings.
     */
    fun getDrawingHashCode(): Long {
        return mPaths.hashCode().toLong() + (mBackgroundBitmap?.hashCode()?.toLong() ?: 0L)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While isAllowTouch is false, touches are consumed but ignored.
        if (!isAllowTouch) {
            return true
        }
        if (!mAllowBrush) {
            // The scale detector receives events only when brushing is off, so pinch zoom works
            // only in pan mode.
            mScaleDetector.onTouchEvent(event)
        }
        val x = event.x
        val y = event.y
        val actionIndex: Int
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mWasMultitouch = false
                mStartX = x
                mStartY = y
                actionDown(x, y, event)
                // A new touch-down starts fresh history: redo strokes, redo kinds and redo erase
                // positions are dropped, and the redo button is hidden.
                mUndonePaths.clear()
                listDrawTypeUndo.clear()
                listPositionClearPathUndo.clear()
                mListener?.toggleRedoVisibility(visible = false)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                mWasMultitouch = true
                onActionPointZoomListener?.invoke()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Reads which pointer went up from the index bits of the action.
                actionIndex = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(actionIndex)
                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (actionIndex == 0) 1 else 0
                    // The replacement is index 1 or 0, which picks the other finger of a
                    // two-finger gesture.
                    mLastTouchX = event.getX(newPointerIndex)
                    mLastTouchY = event.getY(newPointerIndex)
                    mActivePointerId = event.getPointerId(newPointerIndex)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Drawing continues only for one finger that has never been part of a multitouch
                // gesture, and only while no pinch is in progress.
                if (mAllowBrush && !mScaleDetector.isInProgress && event.pointerCount == 1 && !mWasMultitouch) {
                    actionMove(x, y)
                }
                if (!mAllowBrush) {
                    // Panning follows the tracked pointer through its index in this event.
                    val pointerIndex = event.findPointerIndex(mActivePointerId)
                    val xMove = event.getX(pointerIndex)
                    val yMove = event.getY(pointerIndex)

                    // Only move if the ScaleGestureDetector isn't processing a gesture.
                    if (!mScaleDetector.isInProgress) {
                        val dx = xMove - mLastTouchX
                        val dy = yMove - mLastTouchY
                        mPosX += dx
                        mPosY += dy

                        if (mScaleFactor != 1f) {
                            invalidate()
                        }
                    }

                    mLastTouchX = xMove
                    mLastTouchY = yMove
                }
            }
            MotionEvent.ACTION_UP -> {
                mActivePointerId = INVALID_POINTER_ID
                actionUp()
            }
            MotionEvent.ACTION_CANCEL -> {
                mActivePointerId = INVALID_POINTER_ID
                actionUp()
            }
        }
        // Redraws after every event, whatever its type.
        invalidate()
        return true
    }

    /**
     * Only mPaths is saved; the background and the undo and redo history are not restored.
     */
    override fun onSaveInstanceState(): Parcelable {
        val myParcelable = MyParcelable(super.onSaveInstanceState()!!)
        myParcelable.paths = mPaths
        return myParcelable
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is MyParcelable) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        mPaths = state.paths
        pathsUpdated()
    }

    /**
     * Sets the zoom as given, without clamping it to the MIN_SCALE..MAX_SCALE range that onScale
     * keeps, and without calling the zoom listener.
     */
    fun setScale(scalePercent: Float) {
        mScaleFactor = scalePercent
        invalidate()
    }
}
