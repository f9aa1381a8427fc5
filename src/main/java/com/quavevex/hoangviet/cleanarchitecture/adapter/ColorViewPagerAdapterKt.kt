@file:JvmName("ColorViewPagerAdapterKt")

package com.quavevex.hoangviet.cleanarchitecture.adapter

/**
 * These keys double as page positions, so they must stay 0, 1 and 2 with no gaps.
 */
const val TAB_FRAGMENT_COLOR_ONE = 0
const val TAB_FRAGMENT_COLOR_TWO = 1
const val TAB_FRAGMENT_COLOR_THREE = 2
