/*
 * Defines a dialog on top of BaseDialog that supplies the dialog_pdf_to_image layout id through
 * its getDialogView override.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialog

import android.content.Context

import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.view.alert.BaseDialog

class PdfToImageDialog(context: Context) : BaseDialog(context) {

    override fun getDialogView(): Int = R.layout.dialog_pdf_to_image

}
