package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

class InputNameClickHandler(private val handler: InputDialogHandler) : (String) -> Unit {
    override fun invoke(name: String) {
        handler.fragment.let {
            // The name is stored before the record request starts, and it is not checked for
            // emptiness here.
            it.smartBoardViewModel.settingForRecord(name)
            it.showLoading()
            it.startRequestRecord()
        }
    }
}
