package com.quavevex.hoangviet.cleanarchitecture.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

object AnimationUtil {
    /**
     * The pulse of one countdown digit before recording: it shrinks from twice its size while
     * fading in.
     */
    fun getAnimationRecord(): Animation = AnimationSet(true).apply {
        addAnimation(
            ScaleAnimation(
                2f, 1f, 2f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        )
        addAnimation(AlphaAnimation(0f, 1f))
        duration = 500
    }
}
