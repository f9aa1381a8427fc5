/*
 * Fills two LiveData lists by calling SmartBoardRepository on the calling thread. colorLiveData
 * holds one type's colors for ColorFragment, and colorBottomLiveData holds the bottom sheet's
 * colors. Setting value requires the main thread.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color

import androidx.lifecycle.MutableLiveData

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import com.quavevex.hoangviet.domain.models.Color
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository

import javax.inject.Inject

/**
 * ViewModel For Color Fragment And Color Bottom Sheet Fragment
 */
class ColorViewModel @Inject constructor(
    var smartBoardRepository: SmartBoardRepository
): BaseViewModel() {
    var colorLiveData = MutableLiveData<List<Color>>()
    var colorBottomLiveData = MutableLiveData<List<Color>>()

    fun getListColor(type: Int) {
        // Each call replaces the previous list, so observers get the latest type only.
        colorLiveData.value = smartBoardRepository.getListColor(type)
    }

    fun loadAllColorBottom() {
        colorBottomLiveData.value = smartBoardRepository.getListColorBottom()
    }
}
