/*
 * Lets callers pass one Kotlin lambda for progress changes instead of a full listener object, with
 * a single shared listener forwarding only progress events to that lambda. setColors applies the
 * accent color filter to the progress drawable and thumb and records it in currentColor.
 * setBrushSize sets progress from a float by truncation.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.simplemobiletools.commons.extensions.applyColorFilter

class SmartBoardSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    private var onSeekBarChangeListener: ((seekBar: SeekBar, progress: Int, fromUser: Boolean) -> Unit)? =
        null
    /**
     * Stays -1 until setColors is first called.
     */
    var currentColor = -1

    fun setOnSeekBarChange(func: (seekBar: SeekBar, progress: Int, fromUser: Boolean) -> Unit) {
        onSeekBarChangeListener = func
        setOnSeekBarChangeListener(sharedChangeListener)
    }

    private var sharedChangeListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onSeekBarChangeListener?.invoke(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }

    fun setColors(accentColor: Int) {
        currentColor = accentColor
        progressDrawable.applyColorFilter(accentColor)
        thumb.applyColorFilter(accentColor)
    }

    fun setBrushSize(laserBrushSize: Float) {
        // toInt truncates toward zero, so 4.9f becomes progress 4.
        progress = laserBrushSize.toInt()
    }
}
