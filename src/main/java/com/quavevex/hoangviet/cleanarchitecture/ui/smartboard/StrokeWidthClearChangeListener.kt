package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import android.widget.SeekBar
import android.widget.TextView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.extensions.completableTimer

class StrokeWidthClearChangeListener(
    val fragment: SmartBoardFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val tv = fragment.requireView().findViewById<TextView>(R.id.tv_clear_progress)
        tv.text = progress.toString()

        // clear all delayed task
        fragment.compositeDisposable.clear()
        // Runs ClearProgressTimerAction after a delay of 200.
        fragment.compositeDisposable.add(completableTimer(ClearProgressTimerAction(this, progress), 200))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

}
