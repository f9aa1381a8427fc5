/*
 * Holds one mutable Boolean loading flag as LiveData, built through no-argument constructor
 * injection.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.main

import androidx.lifecycle.MutableLiveData
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor() : BaseViewModel() {

    var loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

}
