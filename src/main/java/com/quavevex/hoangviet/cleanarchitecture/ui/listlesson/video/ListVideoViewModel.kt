/*
 * View model created through constructor injection that keeps a single mutable string,
 * fileEditing, for its screen.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel

import javax.inject.Inject

class ListVideoViewModel @Inject constructor() : BaseViewModel() {

    var fileEditing = ""
}
