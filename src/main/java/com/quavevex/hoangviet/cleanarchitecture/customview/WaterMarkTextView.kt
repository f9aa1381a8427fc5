/*
 * A text view that, after drawing its own text, tiles a fixed watermark string across its canvas
 * in staggered rows rotated 30 degrees anticlockwise. The tiling grid is sized from the screen's
 * pixel dimensions, not the view's. Callers get the same Paint through getWaterMarkPaint, so
 * changing its color or size affects the next draw.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.quavevex.hoangviet.cleanarchitecture.utils.ViewUtil

class WaterMarkTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    /**
     * Shared with callers; onDraw reads it at draw time.
     */
    private val paint: Paint
    /**
     * Captured once at construction, so a later rotation is not reflected.
     */
    private var widthScreen: Int
    private var heightScreen: Int

    init {
        paint = Paint()
        paint.color = Color.parseColor("#50AEAEAE")
        paint.isAntiAlias = true
        paint.textSize = ViewUtil.spToPx(20)
        widthScreen = context.resources.displayMetrics.widthPixels
        heightScreen = context.resources.displayMetrics.heightPixels
    }

    fun getWaterMarkPaint(): Paint {
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Measured on every draw, so text size changes to the paint take effect.
        val waterMarkTextWidth = paint.measureText("Smart White Board")

        // factor to figure out how far apart the water marks will appear
        val spacingMultiplierHorizontal = 2
        // Rows step by a tenth of the height plus the text width; at height 2000 and text width
        // 400, y is 200, 800, 1400 and 2000, so four rows.
        var y = heightScreen / 10
        var count = 0
        while (y <= heightScreen) {
            // Starts one screen width left of the origin so the rotated text also covers the left
            // side; odd rows begin one text width later, for example -1080 then -680 with text
            // width 400.
            var x = -widthScreen + count % 2 * waterMarkTextWidth
            while (x < widthScreen) {
                // Save and restore keep each rotation to one draw; it pivots on the text's
                // horizontal centre at the baseline.
                canvas.save()
                canvas.rotate(-30f, x + waterMarkTextWidth / 2, y.toFloat())
                canvas.drawText("Smart White Board", x, y.toFloat(), paint)
                canvas.restore()
                x += spacingMultiplierHorizontal * waterMarkTextWidth
            }
            y += (heightScreen / 10 + waterMarkTextWidth).toInt()
            count++
        }
    }
}
