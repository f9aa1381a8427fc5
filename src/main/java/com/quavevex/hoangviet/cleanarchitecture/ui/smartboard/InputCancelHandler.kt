package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

class InputCancelHandler(private val handler: InputDialogHandler) : Function0<Unit> {
    override fun invoke() {
        // Cancelling resets the record status so a later record tap starts afresh.
        handler.fragment.smartBoardViewModel.initStatusRecord()
    }
}
