package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import com.quavevex.hoangviet.domain.models.enums.SaveType

class SmartBoardFragmentExitConfirmDialog11(
    private val parent: SmartBoardFragmentExitConfirmDialog1
) : Function0<Unit> {
    /**
     * Yes saves only the note, under the view model's original record name.
     */
    override fun invoke() {
        parent.fragment.saveNote(parent.fragment.smartBoardViewModel.originRecordName, SaveType.SAVE_ONLY_NOTE)
    }
}
