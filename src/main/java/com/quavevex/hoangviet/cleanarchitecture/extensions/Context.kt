package com.quavevex.hoangviet.cleanarchitecture.extensions

import android.app.Dialog
import android.content.Context
import com.quavevex.hoangviet.cleanarchitecture.customview.dialog.PdfToImageDialog

/**
 * Shown at once; the caller dismisses it when the PDF pages are ready.
 */
fun Context.showLoadingPdfToImageDialog(): Dialog = PdfToImageDialog(this).create()
