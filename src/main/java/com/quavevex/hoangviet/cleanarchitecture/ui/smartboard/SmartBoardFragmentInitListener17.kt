package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import androidx.lifecycle.Observer
import com.quavevex.hoangviet.cleanarchitecture.extensions.completableTimer
import com.quavevex.hoangviet.domain.models.enums.SaveType

class SmartBoardFragmentInitListener17<T>(val fragment: SmartBoardFragment) : Observer<SaveType> {
    override fun onChanged(saveType: SaveType?) {
        saveType?.let {
            when (it) {
                // A null value is skipped. For NORMAL_SAVE, screen sharing stops first and saving
                // starts 1000 ms later. Other types do nothing.
                SaveType.NORMAL_SAVE -> {
                    fragment.stopScreenSharing()
                    completableTimer(SmartBoardFragmentInitListener17SpecialLet1(this, it), 1000)
                }
                else -> {}
            }
        }
    }
}
