/*
 * Shows a confirmation dialog whose title, and in some cases the cancel button, depends on a type
 * string passed in the fragment arguments. initViews matches that string against ConfirmType
 * constant names to set the title text. initListeners makes each of the two buttons dismiss the
 * dialog and then run the callback the caller registered through the matching setter. A callback
 * that was never registered is skipped, so the tap only closes the dialog.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment

import android.view.View
import android.widget.TextView

import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.extensions.argument
import com.quavevex.hoangviet.cleanarchitecture.extensions.gone
import com.quavevex.hoangviet.cleanarchitecture.extensions.invisible
import com.quavevex.hoangviet.domain.models.enums.ConfirmType

class ConfirmDialogFragment : BaseDialogFragment(hasCloseIcon = true, hasHorizontalDivider = true) {
    /**
     * Read through the argument delegate. It holds a ConfirmType name such as "EXIT", so callers
     * must pass the enum's name string rather than the enum value itself.
     */
    private val type: String by argument()
    private var onCancelClickListener: (() -> Unit)? = null
    private var onYesClickListener: (() -> Unit)? = null

    override fun getMLayoutRes(): Int = R.layout.dialog_confirm_save
    override fun initViews() {
        checkConfirmType()
    }

    private fun checkConfirmType() {
        // The cases compare strings and there is no else branch, so a type matching no name leaves
        // the layout's own title and buttons unchanged.
        when (type) {
            ConfirmType.RECORD.name -> requireView().findViewById<TextView>(R.id.tv_title).text =
                getString(R.string.dialog_confirm_record)
            ConfirmType.EXIT.name -> requireView().findViewById<TextView>(R.id.tv_title).text =
                getString(R.string.dialog_confirm_exit)
            ConfirmType.NOTIFICATION.name -> {
                requireView().findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.dialog_notification)
                // Here only OK is kept: the divider is hidden with invisible() and the cancel
                // button with gone(), and the YOUTUBE case below does the same.
                requireView().findViewById<View>(R.id.vertical_divider).invisible()
                requireView().findViewById<TextView>(R.id.btn_cancel).gone()
            }
            ConfirmType.YOUTUBE.name -> {
                requireView().findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.youtube_request_permission)
                requireView().findViewById<View>(R.id.vertical_divider).invisible()
                requireView().findViewById<TextView>(R.id.btn_cancel).gone()
            }
            // The remaining cases change only the title, so both buttons stay visible.
            ConfirmType.REMOVE_PAGE.name -> {
                requireView().findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.dialog_remove_page)
            }
            ConfirmType.SAME_NAME.name -> {
                requireView().findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.dialog_same_name)
            }
            ConfirmType.SAME_NAME_ONLY_TAB.name -> {
                requireView().findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.dialog_same_name_only_tab)
            }
        }
    }

    override fun initListeners() {
        requireView().findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            // The dialog is dismissed first and the callback runs afterwards, so the callback must
            // not expect this dialog to still be showing.
            dismiss()
            onCancelClickListener?.invoke()
        }
        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dismiss()
            onYesClickListener?.invoke()

        }
    }

    /**
     * Stores the callback for the OK button, replacing any earlier one. It has to be set before
     * the user taps OK to take effect.
     */
    fun setOnYesClickListener(func : () -> Unit) {
        onYesClickListener = func
    }

    fun setOnCancelClickListener(func : () -> Unit) {
        onCancelClickListener = func
    }
}
