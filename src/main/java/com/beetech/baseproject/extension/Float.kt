package com.beetech.baseproject.extension

import kotlin.math.roundToInt

/**
 * A scale factor as a percentage, e.g. 1.5f gives "150%".
 */
fun Float.toScalePercent(): String = "${(this * 100).roundToInt()}%"
