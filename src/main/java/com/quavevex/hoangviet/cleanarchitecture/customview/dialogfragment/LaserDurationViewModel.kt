/*
 * Supplies the fixed duration choices for the laser duration dialog. loadData publishes eight
 * LaserDuration entries, with timers from 0 to 30, to the LiveData the dialog observes, and each
 * call replaces the previous list.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import com.quavevex.hoangviet.domain.models.LaserDuration

import javax.inject.Inject

class LaserDurationViewModel @Inject constructor(val context: Context) : BaseViewModel() {

    var laserDurationLiveData = MutableLiveData<List<LaserDuration>>()


    fun loadData() {
        laserDurationLiveData.value = listOf(
            LaserDuration(timer = 0),
            LaserDuration(timer = 1),
            LaserDuration(timer = 2),
            LaserDuration(timer = 3),
            LaserDuration(timer = 5),
            LaserDuration(timer = 10),
            LaserDuration(timer = 15),
            LaserDuration(timer = 30)
        )
    }
}
