/*
 * Asks the user for a name, prefilled from the inputName argument, and hands the accepted name to
 * a registered callback. checkArguments runs from initViews and reads both the prefill text and
 * the FileChecking mode. Tapping OK runs validateInput, which rejects a blank entry with a toast.
 * It passes a name that FileUtil reports as available straight to the callback, and otherwise
 * opens ConfirmDialogFragment from the parent fragment so the user can accept the clash. Cancel
 * runs its callback before dismissing, which is the reverse of the order used on the OK path.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment

import android.widget.TextView

import com.quavevex.hoangviet.baseproject.extension.toast
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.customview.ClearableEditText
import com.quavevex.hoangviet.cleanarchitecture.extensions.onAvoidDoubleClick
import com.quavevex.hoangviet.cleanarchitecture.extensions.showDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil
import com.quavevex.hoangviet.domain.models.enums.ConfirmType

import dagger.android.support.DaggerFragment

class InputNameDialogFragment : BaseDialogFragment(hasCloseIcon = false, hasHorizontalDivider = true) {

    private var nameOfLesson: String = ""
    /**
     * Defaults to ALL when no inputNameType argument is given. It is passed to FileUtil's
     * availability check and also decides which same-name message the confirm dialog shows.
     */
    private var typeOfLesson: FileUtil.FileChecking = FileUtil.FileChecking.ALL

    internal var onClickListener: ((output: String) -> Unit)? = null

    // sets the listener which is called with the entered name once it is accepted
    fun setOnClickListener(func: (output: String) -> Unit) {
        onClickListener = func
    }

    private var onCancelListener: (() -> Unit)? = null

    // sets the listener which is called when the user cancels the dialog
    fun setOnCancelListener(func: () -> Unit) {
        onCancelListener = func
    }

    override fun getMLayoutRes(): Int = R.layout.dialog_fragment_input_name

    override fun initViews() {
        checkArguments()
    }

    override fun initListeners() {
        requireView().findViewById<TextView>(R.id.tv_ok).onAvoidDoubleClick {
            validateInput()
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).onAvoidDoubleClick {
            onCancelListener?.invoke()
            dismiss()
        }
    }

    private fun validateInput() {
        // isBlank treats whitespace-only input such as "   " as empty, so the user sees a toast
        // and the dialog stays open.
        if (requireView().findViewById<ClearableEditText>(R.id.edt_input_name).text.isBlank()) {
            requireActivity().toast(R.string.input_name_empty)
        } else {
            val name = requireView().findViewById<ClearableEditText>(R.id.edt_input_name)
                .text.toString()
            // The text is not trimmed, so any leading or trailing spaces are part of both the
            // checked name and the name handed to the callback.
            if (FileUtil.checkFileAvailable(name, typeOfLesson)) {
                onClickListener?.invoke(name)
                dismiss()
            } else {
                // the name is already taken, ask the user to confirm before using it
                (requireParentFragment() as DaggerFragment).showDialogFragment(
                    ConfirmDialogFragment::class.java, hashMapOf(
                        "type" to if (typeOfLesson == FileUtil.FileChecking.ALL) {
                            // ALL maps to SAME_NAME, and any other FileChecking value maps to
                            // SAME_NAME_ONLY_TAB.
                            ConfirmType.SAME_NAME.name
                        } else {
                            ConfirmType.SAME_NAME_ONLY_TAB.name
                        }
                    )
                ) {
                    // The receiver of this block is the ConfirmDialogFragment, so this registers
                    // its OK callback. Declining the confirmation leaves the input dialog open so
                    // the name can be edited.
                    setOnYesClickListener {
                        onClickListener?.invoke(name)
                        // The qualified call closes the input dialog, while the bare dismiss() on
                        // the next line closes the confirm dialog that is the lambda receiver.
                        this@InputNameDialogFragment.dismiss()
                        dismiss()
                    }
                }
            }
        }
    }

    private fun checkArguments() {
        // Without arguments the defaults stay in place. Each key is read only if present, and a
        // null parcelable falls back to ALL.
        arguments?.let {
            if (it.containsKey("inputName")) {
                nameOfLesson = it.getString("inputName", "")
            }
            if (it.containsKey("inputNameType")) {
                typeOfLesson = it.getParcelable("inputNameType") ?: FileUtil.FileChecking.ALL
            }
        }
        // Runs on every initViews call and writes nameOfLesson into the field, which is empty
        // unless inputName was supplied.
        requireView().findViewById<ClearableEditText>(R.id.edt_input_name).setText(nameOfLesson)
    }
}
