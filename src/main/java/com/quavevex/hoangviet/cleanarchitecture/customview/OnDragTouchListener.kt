/*
 * Sends every event first to a GestureDetector, which reports taps and long presses to the
 * OnGestureControl, and then uses the event to drive the drag. On down, it works out once how far
 * the view may move inside the bounds view, and stores the offset between the view's position and
 * the raw finger position. After the finger passes the touch slop, each move places the view at
 * the finger plus that offset, clamped to those limits. Up or cancel reports the end, saying
 * whether the gesture stayed a click.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Moves the view with the finger, kept inside its parent (the view's own parent unless one is
 * given). A tap is a click, a press held still is a long click; a drag is reported to the
 * OnDragActionListener.
 */
class OnDragTouchListener(
    val view: View,
    private val parent: View? = null,
    private val onDragActionListener: OnDragActionListener? = null
) : View.OnTouchListener {

    /**
     * Takes a listener without a bounds view, so the view's own parent sets the limits.
     */
    constructor(view: View, onDragActionListener: OnDragActionListener) : this(view, null, onDragActionListener)

    interface OnDragActionListener {
        fun onDragStart(view: View)
        fun onDragEnd(view: View, isClickDetected: Boolean, lastPositionX: Float, lastPositionY: Float)
    }

    interface OnGestureControl {
        fun onClick()
        fun onLongClick()
    }

    private var onGestureControl: OnGestureControl? = null
    /**
     * How far the finger must travel, in pixels, before a press counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private val gestureDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onGestureControl?.onClick()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onGestureControl?.onLongClick()
        }
    })

    /**
     * False until the bounds are measured on the next touch; set it back to false after the view
     * or its parent changes size.
     */
    private var isInitialized = false
    private var maxX = 0f
    private var maxY = 0f
    private var deltaX = 0f
    private var deltaY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var isDragging = false

    fun setOnGestureControl(onGestureControl: OnGestureControl) {
        this.onGestureControl = onGestureControl
    }

    fun setInitialized(isInitialized: Boolean) {
        this.isInitialized = isInitialized
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Fed every event before the drag logic, so a tap can fire onClick as well as onDragEnd
        // with a click flag.
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!isInitialized) {
                    val bounds = parent ?: view.parent as View
                    // For example, bounds 1080 wide and a view 200 wide give maxX 880. A view
                    // wider than its bounds gets 0, which pins it at x 0.
                    maxX = (bounds.width - view.width).toFloat().coerceAtLeast(0f)
                    maxY = (bounds.height - view.height).toFloat().coerceAtLeast(0f)
                    isInitialized = true
                }
                // Uses raw screen coordinates because event.x is relative to the view, which moves
                // during the drag. For example, view.x 100 and rawX 300 give deltaX -200, so a
                // finger at 350 later puts the view at 150.
                deltaX = view.x - event.rawX
                deltaY = view.y - event.rawY
                downRawX = event.rawX
                downRawY = event.rawY
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Either axis passing the slop starts the drag. onDragStart fires once per gesture
                // because isDragging is reset only on down.
                if (!isDragging && (abs(event.rawX - downRawX) > touchSlop || abs(event.rawY - downRawY) > touchSlop)) {
                    isDragging = true
                    onDragActionListener?.onDragStart(view)
                }
                if (isDragging) {
                    // coerceIn keeps the view between 0 and maxX. This relies on maxX being 0 or
                    // more, which the clamp on down ensures.
                    view.x = (event.rawX + deltaX).coerceIn(0f, maxX)
                    view.y = (event.rawY + deltaY).coerceIn(0f, maxY)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The click flag is true when the finger never passed the slop during this
                // gesture.
                onDragActionListener?.onDragEnd(view, !isDragging, view.x, view.y)
            }
        }
        // Always consumed, so the view keeps receiving the rest of the gesture after down.
        return true
    }
}
