/*
 * A save dialog offers four choices: note, video, all, or out. Each one dismisses the dialog and
 * then invokes its optional callback, which the matching setter stores. initViews checks the type
 * argument once. When it equals SaveButtonType.NOTE's code, the video and all buttons are dimmed
 * to 20% opacity and disabled, leaving only note and out usable.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment

import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.extensions.argument
import com.quavevex.hoangviet.domain.models.enums.SaveButtonType

import kotlinx.android.synthetic.main.dialog_fragment_save.*

class SaveDialogFragment : BaseDialogFragment(isTouchedOutside = true, lockPressBack = true) {
    override fun getMLayoutRes() = R.layout.dialog_fragment_save
    private var onSaveNoteClickListener: (() -> Unit)? = null
    private var onSaveVideoClickListener: (() -> Unit)? = null
    private var onSaveAllClickListener: (() -> Unit)? = null
    private var onOutClickListener: (() -> Unit)? = null

    private val type by argument<Int>()
    override fun initViews() {
        checkSaveType()
    }

    private fun checkSaveType() {
        // Any other type value leaves all four buttons enabled and fully opaque.
        if (type == SaveButtonType.NOTE.code) {
            tv_save_video.apply {
                alpha = 0.2f
                isEnabled = false
            }
            tv_save_all.apply {
                alpha = 0.2f
                isEnabled = false
            }
        }
    }


    override fun initListeners() {
        // dismiss is requested before the callback runs. A callback that is still null at click
        // time is skipped.
        tv_save_note.setOnClickListener {
            dismiss()
            onSaveNoteClickListener?.invoke()
        }
        tv_save_video.setOnClickListener {
            dismiss()
            onSaveVideoClickListener?.invoke()
        }
        tv_save_all.setOnClickListener {
            dismiss()
            onSaveAllClickListener?.invoke()
        }
        tv_out.setOnClickListener {
            dismiss()
            onOutClickListener?.invoke()
        }
    }

    // Replaces any earlier callback; only the last one set is invoked.
    fun setOnSaveNoteClickListener(func: () -> Unit) {
        onSaveNoteClickListener = func
    }

    fun setOnSaveVideoClickListener(func: () -> Unit) {
        onSaveVideoClickListener = func
    }

    fun setOnSaveAllClickListener(func: () -> Unit) {
        onSaveAllClickListener = func
    }

    fun setOnOutClickListener(func: () -> Unit) {
        onOutClickListener = func
    }
}
