package com.quavevex.hoangviet.cleanarchitecture.customview.countdown

import android.os.Handler
import android.os.Looper

/**
 * Counts totalTime down in steps of unitTime on the main thread. The tick listener gets the units
 * left, from totalTime / unitTime down to 0, one per step; the finish listener runs right after
 * the 0 tick.
 */
class CustomCountDownTimer private constructor(
    private val totalTime: Long,
    private val unitTime: Long,
    private val onTickListener: ((Long) -> Unit)?,
    private val onFinishListener: (() -> Unit)?
) {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingTime = 0L
    private val tick = object : Runnable {
        override fun run() {
            onTickListener?.invoke(remainingTime / unitTime)
            if (remainingTime <= 0) {
                onFinishListener?.invoke()
            } else {
                remainingTime -= unitTime
                handler.postDelayed(this, unitTime)
            }
        }
    }

    /**
     * Starts again from totalTime if it is already running.
     */
    fun start() {
        cancelCountDown()
        remainingTime = totalTime
        handler.post(tick)
    }

    /**
     * Stops without calling the finish listener.
     */
    fun cancelCountDown() {
        handler.removeCallbacks(tick)
    }

    class Builder {
        private var totalTime = 0L
        private var unitTime = 1000L
        private var onTickListener: ((Long) -> Unit)? = null
        private var onFinishListener: (() -> Unit)? = null

        fun setTotalTime(totalTime: Long) = apply { this.totalTime = totalTime }

        fun setUnitTime(unitTime: Long) = apply { this.unitTime = unitTime }

        fun setOnTickListener(func: (Long) -> Unit) = apply { onTickListener = func }

        fun setOnFinishListener(func: () -> Unit) = apply { onFinishListener = func }

        fun build() = CustomCountDownTimer(totalTime, unitTime, onTickListener, onFinishListener)
    }
}
