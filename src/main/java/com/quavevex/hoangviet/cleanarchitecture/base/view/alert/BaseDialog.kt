/*
 * Wraps a platform Dialog built from a subclass's layout resource. Set isCancelable,
 * isBackgroundTransparent and any cancel listener before calling create, which reads them once,
 * builds the dialog, runs initListener, then shows and returns it.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.view.alert

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.quavevex.hoangviet.cleanarchitecture.R

abstract class BaseDialog(val context: Context) {
    /**
     * Assigned only in create, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    var isBackgroundTransparent = false
    var isCancelable = false
    private var onCancelListener: (() -> Unit)? = null

    abstract fun getDialogView(): Int

    open fun create(): Dialog {
        dialog = Dialog(context).apply {
            setContentView(getDialogView())
            this.setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCancelable)
            if (isBackgroundTransparent) {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } else {
                window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
            }

            // The lambda reads onCancelListener at cancel time, so a listener set after create
            // still fires.
            setOnCancelListener { onCancelListener?.invoke() }
        }
        initListener()
        dialog.show()
        return dialog
    }

    open fun initListener() {

    }

    fun setOnCancelListener(func: () -> Unit) {
        this.onCancelListener = func
    }

}
