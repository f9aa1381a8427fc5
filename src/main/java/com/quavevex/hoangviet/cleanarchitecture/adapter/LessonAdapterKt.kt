@file:JvmName("LessonAdapterKt")

package com.quavevex.hoangviet.cleanarchitecture.adapter

const val TAB_NOTE = 0
const val TAB_VIDEO = 1
/**
 * TAB_ALL has no page in LessonAdapter.
 */
const val TAB_ALL = 2
