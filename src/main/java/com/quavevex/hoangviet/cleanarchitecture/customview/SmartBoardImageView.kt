/*
 * An image view that overlays a movable, resizable rectangular frame with filled circles at its
 * four corners, and draws its bitmap scaled into that frame. A touch down reads the parent's size
 * once, stores the touch point and sorts it into a corner, the interior or outside via
 * checkTouchArea. Each later move applies the change since the previous event to one corner or to
 * the whole frame, then clamps the result to the parent and to the minimum size. Lifting or
 * cancelling hands the frame to the drag-end listener. A size change or clear resets the frame to
 * its default size and also notifies that listener.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView

import com.quavevex.hoangviet.baseproject.extension.color
import com.quavevex.hoangviet.cleanarchitecture.R

import kotlin.math.pow

class SmartBoardImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    // Not mParent: Kotlin would resolve that name to the framework View's own field.
    private var parentView: View? = null

    /**
     * Width of this view, captured by updateViewBounds on the first ACTION_DOWN.
     */
    private var viewWidth = 0

    private var viewHeight = 0

    /**
     * Offset from the raw touch x to the view's x, set at each down and zeroed on lift.
     */
    private var dX = 0f

    private var dY = 0f

    /**
     * Local x of the previous touch event; onMove subtracts it so each move applies only the
     * newest step.
     */
    private var lastX = 0f

    private var lastY = 0f

    /**
     * True from ACTION_DOWN until lift or cancel; onTouchEvent uses it to decide which events it
     * consumes.
     */
    private var isDragging = false

    /**
     * Limits the frame is clamped to; left and top stay 0, right and bottom become the parent's
     * width and height on the first down.
     */
    private var maxLeft = 0f
    private var maxRight = 0f
    private var maxTop = 0f
    private var maxBottom = 0f

    /**
     * Both paints are configured in init through initCircle and initFrame.
     */
    private var paintCircle = Paint()
    private var paintFrame = Paint()

    /**
     * Receives the view's own frame Rect as receiver, after every drag ends and after every reset.
     */
    private var onDragEndListener: (Rect.() -> Unit)? = null

    //Frame
    private var frameRect: Rect? = null

    //Circle
    private var radiusSize = 0f

    /**
     * Smallest allowed frame width and height in pixels, MIN_FRAME_SIZE times density; at density
     * 2 that is 200 px.
     */
    private var minFrameSize = 0f

    /**
     * Initial frame size in pixels: 300 by 450 on tablets, 150 by 225 on phones, each times
     * density.
     */
    private var defaultWidth = 0f
    private var defaultHeight = 0f

    /**
     * Makes updateBounds run only on the first down, so the parent's size is read once.
     */
    private var isInitialized = false

    /**
     * Set at each down by checkTouchArea; picks which move method onMove calls.
     */
    private var touchArea: TouchArea = TouchArea.OUT_OF_BOUNDS

    /**
     * Initialised before the init block runs, since Kotlin runs initialisers in declaration order,
     * so init can scale by it.
     */
    var densityImageView = getDensity()

    /**
     * Read from the isTablet boolean resource; selects the larger tablet sizes.
     */
    private var isTablet = false

    private var imageBitmaps: Bitmap? = null

    /**
     * At density 3 on a phone: radius 8 × 3 = 24 px, minimum frame 300 px, default frame 450 by
     * 675 px.
     */
    init {
        initFrame()
        initCircle()

        isTablet = context.resources.getBoolean(R.bool.isTablet)
        val size = if (isTablet) {
            RADIUS_CIRCLE
        } else {
            RADIUS_CIRCLE_MOBILE
        }
        radiusSize = densityImageView * size
        minFrameSize = MIN_FRAME_SIZE * densityImageView
        defaultWidth = (if (isTablet) {
            DEFAULT_WIDTH
        } else {
            DEFAULT_WIDTH_MOBILE
        }) * densityImageView
        defaultHeight = (if (isTablet) {
            DEFAULT_HEIGHT
        } else {
            DEFAULT_HEIGHT_MOBILE
        }) * densityImageView
    }

    /**
     * Replaces any earlier listener; there is only one slot.
     */
    fun setOnDragEndListener(func: Rect.() -> Unit) {
        onDragEndListener = func
    }

    /**
     * The bitmap is drawn scaled into the frame on the next draw pass.
     */
    fun setBitmap(imageBitmap :Bitmap) {
        imageBitmaps = imageBitmap
        invalidate()
    }

    /**
     * Order: the drawable as the superclass lays it out, then the bitmap in the frame, then corner
     * circles, then the outline on top.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // When no bitmap was set, a bitmap drawable's bitmap is adopted here, and later passes draw
        // it inside the frame; other drawables give none.
        imageBitmaps?.let { bitmap ->
            frameRect?.let {
                // A null source rect scales the whole bitmap to fill the frame.
                canvas?.drawBitmap(bitmap, null, it, null)
            }
        } ?: run {
            drawable?.let {
                imageBitmaps = (it as? BitmapDrawable)?.bitmap
            }
        }
        drawCircles(canvas)
        drawLine(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN starts a drag. While dragging, only MOVE, UP and CANCEL are consumed, and
        // every other event goes to the superclass.
        if (isDragging) {
            val newPosition = FloatArray(4)
            newPosition[0] = event.rawX + dX
            if (newPosition[0] < maxLeft) newPosition[0] = maxLeft
            newPosition[2] = newPosition[0] + viewWidth
            if (newPosition[2] > maxRight) {
                newPosition[2] = maxRight
                newPosition[0] = newPosition[2] - viewWidth
            }
            newPosition[1] = event.rawY + dY
            if (newPosition[1] < maxTop) newPosition[1] = maxTop
            newPosition[3] = newPosition[1] + viewHeight
            if (newPosition[3] > maxBottom) {
                newPosition[3] = maxBottom
                newPosition[1] = newPosition[3] - viewHeight
            }
            when (event.action) {
                // A cancel ends the drag as a lift does, so the next down starts a new one.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onUp(event)
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    onMove(event)
                    return true
                }
            }
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            // Returning true on the down is what makes the framework deliver the rest of the
            // gesture here.
            onDown(event)
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * The listener sees the final frame before drag state is cleared.
     */
    private fun onUp(event: MotionEvent) {
        frameRect?.apply {
            onDragEndListener?.invoke(this)
        }
        dX = 0f
        dY = 0f
        isDragging = false
    }

    /**
     * Uses local coordinates; for example lastX 100 and event.x 112 move the chosen edge 12 px
     * right.
     */
    private fun onMove(event: MotionEvent) {
        val distanceX = event.x - lastX
        val distanceY = event.y - lastY
        // OUT_OF_BOUNDS leaves the frame alone but still redraws and tracks the pointer.
        when (touchArea) {
            TouchArea.CENTER -> {
                moveFrame(distanceX, distanceY)
            }
            TouchArea.LEFT_TOP -> {
                moveLeftTop(distanceX, distanceY)
            }
            TouchArea.LEFT_BOTTOM -> {
                moveLeftBottom(distanceX, distanceY)
            }
            TouchArea.RIGHT_TOP -> {
                moveRightTop(distanceX, distanceY)
            }
            TouchArea.RIGHT_BOTTOM -> {
                moveRightBottom(distanceX, distanceY)
            }
            TouchArea.OUT_OF_BOUNDS -> {
            }
        }
        invalidate()
        // Updated after every move so the next delta is measured from this event.
        lastX = event.x
        lastY = event.y
    }

    /**
     * Keeps the opposite corner fixed: with minimum 200, left 0 and right 250, dragging 80 right
     * gives left 80 and width 170, so left drops back 30 to 50 and width is 200.
     */
    private fun moveLeftTop(diffX: Float, diffY: Float) {
        frameRect?.apply {
            left += diffX.toInt()
            top += diffY.toInt()
            if (isWidthTooSmall()) {
                left -= ((minFrameSize - getFrameW())).toInt()
            }
            if (isHeightTooSmall()) {
                top -= ((minFrameSize - getFrameH())).toInt()
            }
            checkScaleBounds()
        }
    }

    /**
     * Short sides are pushed outward on the right and bottom, the edges being dragged.
     */
    private fun moveRightBottom(diffX: Float, diffY: Float) {
        frameRect?.apply {
            right += diffX.toInt()
            bottom += diffY.toInt()
            if (isWidthTooSmall()) {
                right += (minFrameSize - getFrameW()).toInt()
            }
            if (isHeightTooSmall()) {
                bottom += (minFrameSize - getFrameH()).toInt()
            }
            checkScaleBounds()
        }
    }

    /**
     * Mixes the rules: left is pulled back, bottom pushed down when too small.
     */
    private fun moveLeftBottom(diffX: Float, diffY: Float) {
        frameRect?.apply {
            left += diffX.toInt()
            bottom += diffY.toInt()
            if (isWidthTooSmall()) {
                left -= (minFrameSize - getFrameW()).toInt()
            }
            if (isHeightTooSmall()) {
                bottom += (minFrameSize - getFrameH()).toInt()
            }
            checkScaleBounds()
        }
    }

    /**
     * Right is pushed out and top pulled up when the frame gets too small.
     */
    private fun moveRightTop(diffX: Float, diffY: Float) {
        frameRect?.apply {
            right += diffX.toInt()
            top += diffY.toInt()
            if (isWidthTooSmall()) {
                right += (minFrameSize - getFrameW()).toInt()
            }
            if (isHeightTooSmall()) {
                top -= (minFrameSize - getFrameH()).toInt()
            }
            checkScaleBounds()
        }
    }

    /**
     * Moves all four edges by the same amount so size is kept, then shifts the frame back inside
     * the limits.
     */
    private fun moveFrame(diffX: Float, diffY: Float) {
        frameRect?.apply {
            left += diffX.toInt()
            right += diffX.toInt()
            top += diffY.toInt()
            bottom += diffY.toInt()
        }
        checkMoveBounds()
    }

    /**
     * Shifts the whole frame instead of cutting an edge; with maxRight 1080 and frame 900..1100,
     * diffR is 20 and the frame becomes 880..1080.
     */
    private fun checkMoveBounds() {
        frameRect?.apply {
            val diffL = left - maxLeft
            if (diffL < 0) {
                left -= diffL.toInt()
                right -= diffL.toInt()
            }
            val diffR = right - maxRight
            if (diffR > 0) {
                left -= diffR.toInt()
                right -= diffR.toInt()
            }
            val diffT = top - maxTop
            if (diffT < 0) {
                top -= diffT.toInt()
                bottom -= diffT.toInt()
            }
            val diffB = bottom - maxBottom
            if (diffB > 0) {
                top -= diffB.toInt()
                bottom -= diffB.toInt()
            }
        }
    }

    /**
     * Offsets are taken from the raw screen coordinates so they stay right across the whole
     * gesture.
     */
    private fun onDown(event: MotionEvent) {
        isDragging = true
        if (!isInitialized) updateBounds()
        dX = x - event.rawX
        dY = y - event.rawY
        lastX = event.x
        lastY = event.y
        checkTouchArea(event.x, event.y)
    }

    /**
     * Corners are tested before the interior so a touch near a corner resizes instead of moving;
     * among corners, left-top is tested first.
     */
    private fun checkTouchArea(x: Float, y: Float) {
        when {
            isInsideCornerLeftTop(x, y) -> touchArea = TouchArea.LEFT_TOP
            isInsideCornerRightTop(x, y) -> touchArea = TouchArea.RIGHT_TOP
            isInsideCornerLeftBottom(x, y) -> touchArea = TouchArea.LEFT_BOTTOM
            isInsideCornerRightBottom(x, y) -> touchArea = TouchArea.RIGHT_BOTTOM
            isInsideFrame(x, y) -> touchArea = TouchArea.CENTER
            else -> touchArea = TouchArea.OUT_OF_BOUNDS
        }
    }

    /**
     * Edges count as inside; with no frame yet this returns false.
     */
    private fun isInsideFrame(x: Float, y: Float): Boolean {
        frameRect?.apply {
            if (left <= x && right >= x) {
                if (top <= y && bottom >= y) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Compares squared distances, so no square root is taken; with radius 24, a touch 10 and 20 px
     * from the corner gives 500, which is at most 576, so it hits.
     */
    private fun isInsideCornerLeftTop(x: Float, y: Float): Boolean {
        frameRect?.let {
            val dx = x - it.left
            val dy = y - it.top
            val distanceSquared = dx.pow(2) + dy.pow(2)
            return radiusSize.pow(2) >= distanceSquared
        }
        return false
    }

    private fun isInsideCornerRightTop(x: Float, y: Float): Boolean {
        frameRect?.let {
            val dx = x - it.right
            val dy = y - it.top
            val distanceSquared = dx.pow(2) + dy.pow(2)
            return radiusSize.pow(2) >= distanceSquared
        }
        return false
    }

    private fun isInsideCornerLeftBottom(x: Float, y: Float): Boolean {
        frameRect?.let {
            val dx = x - it.left
            val dy = y - it.bottom
            val distanceSquared = dx.pow(2) + dy.pow(2)
            return (radiusSize).pow(2) >= distanceSquared
        }
        return false
    }

    private fun isInsideCornerRightBottom(x: Float, y: Float): Boolean {
        frameRect?.let {
            val dx = x - it.right
            val dy = y - it.bottom
            val distanceSquared = (dx.pow(2) + dy.pow(2))
            return radiusSize.pow(2) >= distanceSquared
        }
        return false
    }

    /**
     * Clamps each edge separately, which shrinks the frame instead of shifting it. parentView is
     * set on the first ACTION_DOWN, so this runs during any drag.
     */
    private fun checkScaleBounds() {
        parentView?.apply {
            frameRect?.apply {
                val diffLeft = left.minus(maxLeft)
                val diffRight = right.minus(maxRight)
                val diffTop = top.minus(maxTop)
                val diffBottom = bottom.minus(maxBottom)
                if (diffLeft < 0) left -= diffLeft.toInt()
                if (diffRight > 0) right -= diffRight.toInt()
                if (diffTop < 0) top -= diffTop.toInt()
                if (diffBottom > 0) bottom -= diffBottom.toInt()
            }
        }
    }

    private fun isWidthTooSmall(): Boolean {
        return getFrameW() < minFrameSize
    }

    private fun isHeightTooSmall(): Boolean {
        return getFrameH() < minFrameSize
    }

    /**
     * Returns 0 while no frame exists.
     */
    private fun getFrameH(): Int {
        frameRect?.apply {
            return bottom - top
        }
        return 0
    }

    private fun getFrameW(): Int {
        frameRect?.apply {
            return right - left
        }
        return 0
    }

    /**
     * View size is read before the parent's, and the flag is set last.
     */
    private fun updateBounds() {
        updateViewBounds()
        updateParentBounds()
        isInitialized = true
    }

    /**
     * Uses the parent's size at this moment only; later parent size changes are not read.
     */
    private fun updateParentBounds() {
        parentView = parent as View
        maxRight = parentView!!.width.toFloat()
        maxBottom = parentView!!.height.toFloat()
    }

    /**
     * Also zeroes the drag offsets, which onDown then sets again.
     */
    private fun updateViewBounds() {
        viewWidth = width
        viewHeight = height
        dX = 0f
        dY = 0f
    }

    /**
     * Stroke width is a raw pixel value, not scaled by density.
     */
    private fun initFrame() {
        paintFrame.apply {
            color = context.color(R.color.colorAccent)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH_LINE
        }
    }

    private fun initCircle() {
        paintCircle.apply {
            color = context.color(R.color.colorAccent)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Drawn after the circles, so the outline lies over them.
     */
    private fun drawLine(canvas: Canvas?) {
        frameRect?.apply {
            canvas?.drawRect(this, paintFrame)
        }
    }

    /**
     * endY holds the bottom edge and endX the right edge.
     */
    private fun drawCircles(canvas: Canvas?) {
        frameRect?.apply {
            val startX: Float = this.left.toFloat()
            val startY: Float = this.top.toFloat()
            val endY: Float = this.bottom.toFloat()
            val endX: Float = this.right.toFloat()
            canvas?.apply {
                drawCircle(startX, startY, radiusSize, paintCircle)
                drawCircle(endX, startY, radiusSize, paintCircle)
                drawCircle(startX, endY, radiusSize, paintCircle)
                drawCircle(endX, endY, radiusSize, paintCircle)
            }
        }
    }

    /**
     * Any size change throws away the user's frame and restores the default one.
     */
    override fun onSizeChanged(newW: Int, newH: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(newW, newH, oldw, oldh)
        updateFrameRect()
    }

    /**
     * Padding shrinks the frame on both sides: with default width 450 and padding 10 on each side,
     * left is 10, right 440, width 430.
     */
    private fun updateFrameRect() {
        frameRect = Rect(
            paddingLeft,
            paddingTop,
            defaultWidth.toInt() - paddingRight,
            defaultHeight.toInt() - paddingBottom
        )
        frameRect?.apply {
            onDragEndListener?.invoke(this)
        }
        // Redraw view after updating rect
        invalidate()
    }

    /**
     * Fills DisplayMetrics from the default display and returns its density factor, for example
     * 2.0 on a 2x screen.
     */
    private fun getDensity() = DisplayMetrics().run {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            this
        )
        density
    }

    /**
     * Reset rect to default size
     * */
    fun clear() = updateFrameRect()

    /**
     * Only delegates; measuring is left to the superclass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Sizes here are multiplied by density before use, except STROKE_WIDTH_LINE.
     */
    companion object {
        const val MIN_FRAME_SIZE = 100

        const val STROKE_WIDTH_LINE = 5f

        const val RADIUS_CIRCLE = 16

        const val RADIUS_CIRCLE_MOBILE = 8

        const val DEFAULT_WIDTH = 300f

        const val DEFAULT_HEIGHT = 450f

        const val DEFAULT_WIDTH_MOBILE = 150f

        const val DEFAULT_HEIGHT_MOBILE = 225f
    }

}
