/*
 * Empty view model for the splash screen, injected without dependencies.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.splash

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import javax.inject.Inject

class SplashViewModel @Inject constructor(
) : BaseViewModel() {

}
