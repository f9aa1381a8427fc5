package com.quavevex.hoangviet.cleanarchitecture.extensions

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.cleanarchitecture.utils.SoundUtils

/**
 * Clicks closer together than this on one view are dropped.
 */
private const val DOUBLE_CLICK_INTERVAL = 500L

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.loadAnimation(context: Context, @AnimRes anim: Int) {
    startAnimation(AnimationUtils.loadAnimation(context, anim))
}

fun View.removeAnimation() {
    clearAnimation()
}

/**
 * Turns the view edge-on around its Y axis, then back, so it is never shown mirrored; onEnd runs
 * once the flip has finished.
 */
fun View.flipView(onEnd: () -> Unit) {
    animate().rotationY(90f).setDuration(250).withEndAction {
        rotationY = -90f
        animate().rotationY(0f).setDuration(250).withEndAction(onEnd).start()
    }.start()
}

fun View.onAvoidDoubleClick(func: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= DOUBLE_CLICK_INTERVAL) {
            lastClickTime = now
            func(it)
        }
    }
}

/**
 * soundType is a Define.Sound index; the sound plays only for clicks that get through.
 */
fun View.avoidDoubleSoundClick(context: Context, soundType: Int = Define.Sound.BUTTON_COMMON, onClick: () -> Unit) {
    onAvoidDoubleClick {
        SoundUtils.playSound(soundType)
        onClick()
    }
}

fun View.setOnSoundClick(context: Context, soundType: Int, func: (View) -> Unit) {
    setOnClickListener {
        SoundUtils.playSound(soundType)
        func(it)
    }
}
