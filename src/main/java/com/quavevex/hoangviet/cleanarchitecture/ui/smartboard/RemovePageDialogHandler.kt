package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment

class RemovePageDialogHandler(val fragment: SmartBoardFragment) : (ConfirmDialogFragment) -> Unit {
    override fun invoke(dialog: ConfirmDialogFragment) {
        // Only the yes action is wired. The handler reference lets the confirm step reach the
        // fragment.
        dialog.onYesClickListener = RemovePageConfirmHandler(this)

    }
}
