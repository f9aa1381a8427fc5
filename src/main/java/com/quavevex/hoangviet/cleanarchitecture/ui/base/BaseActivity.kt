/*
 * Gives each injected activity a ViewModelProvider.Factory field, which member injection fills in.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.base

import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
