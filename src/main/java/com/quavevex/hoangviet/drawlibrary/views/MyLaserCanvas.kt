/*
 * Draws short-lived laser strokes on a view. onTouchEvent maps each touch back through the zoom
 * and drives actionDown, actionMove and actionUp in order for every stroke. actionMove extends the
 * smoothed MyPath, or in eraser mode hides a stored path. On lift the path is stored in mPaths
 * with its PaintOptions, and in laser mode a delayed Runnable removes it after timer milliseconds.
 * onDraw scales the canvas about mCenter and draws each shown stored path plus the stroke in
 * progress with the dashed laser paint. mPaths is saved and restored through MyParcelable.
 */
package com.quavevex.hoangviet.drawlibrary.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.quavevex.hoangviet.drawlibrary.R
import com.quavevex.hoangviet.drawlibrary.interfaces.CanvasListener
import com.quavevex.hoangviet.drawlibrary.models.DrawType
import com.quavevex.hoangviet.drawlibrary.models.MyParcelable
import com.quavevex.hoangviet.drawlibrary.models.MyPath
import com.quavevex.hoangviet.drawlibrary.models.PaintOptions

class MyLaserCanvas(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var isAllowTouch: Boolean = true
    /**
     * Re-entry guard for the eraser hit test in actionMove; it is set before the scan and cleared
     * after it.
     */
    private var isChecking: Boolean = false

    /**
     * Delay in milliseconds before a finished laser stroke is removed; setTimerLaser takes seconds
     * and multiplies by 1000.
     */
    var timer: Int = 1000
    private var handle = Handler()
    /**
     * Holds only the most recently scheduled removal, so setTimerLaser can reschedule that one
     * alone; removals posted earlier stay queued.
     */
    private var runnable: Runnable? = null

    /**
     * Insertion order matters: undo() takes the last entry as the newest stroke, and
     * checkPathsShow counts positions in this order.
     */
    var mPaths = LinkedHashMap<MyPath, PaintOptions>()
    private var mLastPaths = LinkedHashMap<MyPath, PaintOptions>()
    private var mUndonePaths = LinkedHashMap<MyPath, PaintOptions>()
    /**
     * Pairs a path with a hit rectangle; the eraser tests touch points against these rectangles by
     * index.
     */
    private var listRectPath = ArrayList<Pair<MyPath, RectF>>()

    private var mPaint = Paint()
    private var mPaintLaser = Paint()
    private var mPaintRoundEraser = Paint()
    private var mPath = MyPath()
    private var mPaintOptions = PaintOptions()

    var mCurrBrushSize: Float = 14f

    /**
     * Set once, on the first onDraw, to the view centre; later size changes do not move it.
     */
    private var mCenter: PointF? = null

    private var mAllowZooming = true
    private var mWasMultitouch = false
    private var mScaleFactor = 1f

    private var mIsEraserOn = false
    private var mIsLaserOn = false
    private var isDrawCircleEraser = false
    private var mBackgroundColor = 0

    private var listDrawType = ArrayList<DrawType>()

    /**
     * Indices of paths hidden by the eraser, recorded alongside a CLEAR entry in listDrawType.
     */
    private var listPositionClearPath = ArrayList<Int>()
    private var mPathsClear = LinkedHashMap<MyPath, PaintOptions>()

    private var onActionDownListener : (() -> Unit)? = null
    private var onActionUpListener : (() -> Unit)? = null
    private var onActionPointZoomListener : (() -> Unit)? = null



    private var mListener: CanvasListener? = null

    private var mStartX = 0f
    private var mStartY = 0f
    private var mCurX = 0f
    private var mCurY = 0f


    companion object {
        const val MINIMUM_ERASER_WIDTH = 30f
    }

    init {
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)

        mPaint.apply {
            color = mPaintOptions.color
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = mPaintOptions.strokeWidth
            isAntiAlias = true
        }

        mPaintLaser.apply {
            setARGB(0xFF, 0x0, 0x0, 0x0)
            style = Paint.Style.STROKE
            // This overrides the black set by setARGB, so laser strokes are red.
            color = Color.RED
            strokeWidth = mPaintOptions.strokeWidth / 5
            // Dashes of 20 on and 20 off, starting 10 units into the pattern.
            pathEffect = DashPathEffect(floatArrayOf(20f, 20f), 10f)
        }

        mPaintRoundEraser.apply {
            color = mPaintOptions.color
            strokeWidth = 3f
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = true
        }

        pathsUpdated()
    }

    /**
     * Truyền thời gian vào để xử lý việc đếm ngược
     */
    fun setTimerLaser(timer: Int) {
        // Example: setTimerLaser(3) gives 3000 ms; the pending removal is cancelled and posted
        // again with the new delay.
        this.timer = timer * 1000
        handle.removeCallbacks(runnable)
        handle.postDelayed(runnable, this.timer.toLong())
    }

    /**
     * Captures the newest path now and posts a Runnable that removes it and redraws after timer
     * ms; each call schedules its own removal. The redo entry is recorded only outside laser mode.
     */
    private fun undo() {
        if (mPaths.isEmpty()) {
            return
        }

        val lastAdded: PaintOptions? = mPaths.values.lastOrNull()
        val lastPath = mPaths.keys.lastOrNull()
        val laserRunnable = Runnable {
            mPaths.remove(lastPath)
            invalidate()
        }
        runnable = laserRunnable
        handle.postDelayed(laserRunnable, timer.toLong())

        if (lastAdded != null && lastPath != null && !mIsLaserOn) {
            mUndonePaths[lastPath] = lastAdded
            mListener?.toggleRedoVisibility(true)
        }
        pathsUpdated()
    }

    fun laserClicked() {
        mIsEraserOn = false
        mIsLaserOn = true
        mPaintOptions.isEraser = false
        mPaintOptions.isLaser = mIsLaserOn
        invalidate()
    }

    fun setBrushSize(newBrushSize: Float) {
        mCurrBrushSize = newBrushSize
        // Width scales with brush size, undoes the zoom, and is a quarter of the full-size
        // dimension; e.g. size 50 at scale 1 gives 0.5 × full_brush_size / 4.
        mPaintLaser.strokeWidth =
            ((newBrushSize / mScaleFactor) / 100f) * resources.getDimension(R.dimen.full_brush_size) / 4
    }

    fun updateBackgroundColor(newColor: Int) {
        mBackgroundColor = newColor
        setBackgroundColor(newColor)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // save/restore keeps the zoom from leaking into later drawing on this canvas.
        canvas.save()
        if (mCenter == null) {
            mCenter = PointF(width / 2f, height / 2f)
        }

        canvas.scale(mScaleFactor, mScaleFactor, mCenter!!.x, mCenter!!.y)
        for ((path, value) in mPaths) {
            changePaint(value)
            // Paths hidden by the eraser stay in mPaths but are skipped here.
            if (value.isShowPath)
                canvas.drawPath(path, mPaintLaser)
        }
        changePaint(mPaintOptions)

        if (mPaintOptions.isLaser) {
            canvas.drawPath(mPath, mPaintLaser)
        } else {
            canvas.drawPath(mPath, mPaintLaser)
        }

        canvas.restore()
    }


    /**
     * Loads the per-path options into mPaint. Eraser widths are clamped to at least
     * MINIMUM_ERASER_WIDTH, so an eraser width of 10 becomes 30.
     */
    private fun changePaint(paintOptions: PaintOptions) {
        if (paintOptions.isEraser) {
            mPaint.strokeWidth = paintOptions.strokeWidthEraser
        } else {
            mPaint.apply {
                color = paintOptions.color
                xfermode = null
                strokeWidth = paintOptions.strokeWidth
            }
        }

        if (paintOptions.isEraser && mPaint.strokeWidth < MINIMUM_ERASER_WIDTH) {
            mPaint.strokeWidth = MINIMUM_ERASER_WIDTH
        }

        mPaintRoundEraser.color = paintOptions.color
    }

    private fun actionDown(x: Float, y: Float) {

        // In eraser mode the current path is left untouched, because erasing only hides stored
        // paths.
        if (!mPaintOptions.isEraser) {
            mPath.reset()
            mPath.moveTo(x, y)
        }
        mCurX = x
        mCurY = y


        if (mIsEraserOn) {
            isDrawCircleEraser = true
        }
        this.onActionDownListener?.invoke()
    }

    private fun actionMove(x: Float, y: Float) {
        if (mPaintOptions.isEraser && !isChecking) {
            isChecking = true
            var indexPath = -1
            // Keeps the last matching index, so with overlapping rectangles the later-added path
            // is hidden first.
            listRectPath.forEachIndexed { index, path ->
                if (path.second.contains(x, y) && checkPathsShow(index)) {
                    indexPath = index
                }
            }
            if (indexPath != -1) {
                mPaths[listRectPath[indexPath].first]?.isShowPath = false
                listPositionClearPath.add(indexPath)
                listDrawType.add(DrawType.CLEAR)
            }
            isChecking = false
        } else {
            // Quadratic smoothing uses the previous point as the control point and ends at the
            // midpoint; from (10,10) moving to (20,30) it curves to (15,20).
            mPath.quadTo(mCurX, mCurY, (x + mCurX) / 2, (y + mCurY) / 2)
            mCurX = x
            mCurY = y
        }
        mCurX = x
        mCurY = y
    }

    /**
     * Returns isShowPath of the index-th entry of mPaths in insertion order, or true when the
     * index is past the end.
     */
    private fun checkPathsShow(index: Int): Boolean {
        val iterator = mPaths.entries.iterator()
        var position = -1
        while (iterator.hasNext()) {
            val mEntry = iterator.next()
            position++
            val paintOptions = mEntry.value
            if (position == index) return paintOptions.isShowPath
        }
        return true
    }

    private fun actionUp() {
        this.onActionUpListener?.invoke()
        // Strokes that ever had a second finger down are not stored, since that gesture is treated
        // as zooming.
        if (!mWasMultitouch) {
            if (!mPaintOptions.isEraser) {
                mPath.lineTo(mCurX, mCurY)

                // draw a dot on click
                if (mStartX == mCurX && mStartY == mCurY) {
                    mPath.lineTo(mCurX, mCurY + 2)
                    mPath.lineTo(mCurX + 1, mCurY + 2)
                    mPath.lineTo(mCurX + 1, mCurY)
                }
                mPaths[mPath] = mPaintOptions
                mPathsClear.clear()
                // This is a shallow clone: the keys and PaintOptions are the same objects as those
                // in mPaths.
                @Suppress("UNCHECKED_CAST")
                mPathsClear = mPaths.clone() as LinkedHashMap<MyPath, PaintOptions>
            }
        }
        pathsUpdated()
        // Laser strokes are scheduled for removal right after being stored.
        if (mPaintOptions.isLaser) {
            undo()
        }
        mPath = MyPath()
        // Gives the next stroke its own options object, so later changes do not alter those stored
        // with the finished path.
        mPaintOptions = PaintOptions(
            mPaintOptions.color,
            mPaintOptions.strokeWidth,
            mPaintOptions.strokeWidthEraser,
            mPaintOptions.isEraser,
            mPaintOptions.isLaser
        )
    }

    private fun pathsUpdated() {
        // Undo stays available while either the current or the previous path map has entries.
        mListener?.toggleUndoVisibility(mPaths.isNotEmpty() || mLastPaths.isNotEmpty())
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isAllowTouch) return false
        var x = event.x
        var y = event.y
        // Inverts canvas.scale about the view centre. Example: width 1000 and scale 2 give x/2 +
        // 250, so touch 0 maps to 250 and touch 1000 maps to 750.
        if (mScaleFactor != 1f) {
            x =
                (x * (getWidth() / mScaleFactor) / getWidth()) - ((getWidth() / mScaleFactor) / 2) * (1 - mScaleFactor)
            y =
                (y * (getHeight() / mScaleFactor) / getHeight()) - ((getHeight() / mScaleFactor) / 2) * (1 - mScaleFactor)
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mWasMultitouch = false
                mStartX = x
                mStartY = y
                actionDown(x = x, y = y)
                // A new stroke discards pending redo entries.
                mUndonePaths.clear()
                mListener?.toggleRedoVisibility(false)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                mWasMultitouch = true
                this.onActionPointZoomListener?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are drawn only for single-finger gestures that never went multitouch,
                // unless zooming is turned off.
                if (!mAllowZooming || (event.pointerCount == 1 && !mWasMultitouch)) actionMove(
                    x,
                    y
                )
            }
            MotionEvent.ACTION_UP -> {
                actionUp()
            }
            // A cancelled gesture is finished like a lift, so the partial stroke is still stored.
            MotionEvent.ACTION_CANCEL -> {
                actionUp()
            }
        }

        invalidate()
        return true
    }

    override fun onSaveInstanceState(): Parcelable {
        val myParcelable = MyParcelable(super.onSaveInstanceState()!!).also {
            it.paths = mPaths
        }

        return myParcelable
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is MyParcelable) {
            super.onRestoreInstanceState(state)
            return
        }

        // The base View state has to be restored first, from the wrapped superState.
        super.onRestoreInstanceState(state.superState)
        mPaths = state.paths

        pathsUpdated()
    }
}
