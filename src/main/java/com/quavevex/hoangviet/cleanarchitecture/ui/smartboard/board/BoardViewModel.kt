/*
 * Keeps board screen state: an image Uri and frame Rect that cancelResize clears together while
 * turning isImageResize back on, plus the last drag position that setDragEnd stores.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board

import android.graphics.Rect
import android.net.Uri

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel

import javax.inject.Inject

/**
 * ViewModel For Board Fragment Of Smart Board
 */
class BoardViewModel @Inject constructor() : BaseViewModel() {
    var imageUri: Uri? = null
    var frameImageRect: Rect? = null
    var lastPositionX: Float? = null
    var lastPositionY: Float? = null
    var isImageResize = true

    fun cancelResize() {
        imageUri = null
        frameImageRect = null
        isImageResize = true
    }

    fun setDragEnd(lastPositionX: Float, lastPositionY: Float) {
        this.lastPositionX = lastPositionX
        this.lastPositionY = lastPositionY
    }
}
