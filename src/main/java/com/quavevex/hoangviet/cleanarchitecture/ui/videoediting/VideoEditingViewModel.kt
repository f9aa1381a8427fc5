/*
 * View model for video editing, holding no state or logic and injected without dependencies.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.videoediting

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import javax.inject.Inject

class VideoEditingViewModel @Inject constructor(

) : BaseViewModel() {

}
