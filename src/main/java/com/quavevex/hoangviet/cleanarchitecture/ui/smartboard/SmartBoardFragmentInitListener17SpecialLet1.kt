package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.extensions.io
import com.quavevex.hoangviet.cleanarchitecture.extensions.toast
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxBus
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxEvent
import com.quavevex.hoangviet.domain.models.enums.SaveType

class SmartBoardFragmentInitListener17SpecialLet1(
    private val outer: SmartBoardFragmentInitListener17<*>,
    private val saveType: SaveType
) :
    () -> Unit {
    override fun invoke() {
        // saveRecord runs through io. When it completes, loading is hidden, SavingEvent(2) is
        // published, the user is sent back and a success toast is shown. The disposable joins
        // compositeDisposable.
        outer.fragment.compositeDisposable.add(io({
            outer.fragment.saveRecord()
        }, {
            outer.fragment.hideLoading()
            RxBus.publish(RxEvent.SavingEvent(2))
            outer.fragment.viewController.backFromAddFragment(null)
            outer.fragment.toast(R.string.smart_board_save_success)
        }))
    }
}
