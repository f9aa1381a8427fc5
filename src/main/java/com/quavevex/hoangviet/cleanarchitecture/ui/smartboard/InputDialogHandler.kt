package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.InputNameDialogFragment

class InputDialogHandler(val fragment: SmartBoardFragment) : (InputNameDialogFragment) -> Unit {
    override fun invoke(dialog: InputNameDialogFragment) {
        // Wires confirm and cancel so that either path updates the record state.
        dialog.setOnClickListener(InputNameClickHandler(this))
        dialog.setOnCancelListener(InputCancelHandler(this))
    }
}
