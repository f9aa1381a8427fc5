package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment

/**
 * Sets up the exit confirm dialog: yes saves the note, cancel navigates back without saving.
 */
class SmartBoardFragmentExitConfirmDialog1(val fragment: SmartBoardFragment) :
    Function1<ConfirmDialogFragment, Unit> {
    override fun invoke(confirmDialogFragment: ConfirmDialogFragment) {
        confirmDialogFragment.onYesClickListener = SmartBoardFragmentExitConfirmDialog11(this)
        confirmDialogFragment.onCancelClickListener = SmartBoardFragmentExitConfirmDialog12(this)
    }

}
