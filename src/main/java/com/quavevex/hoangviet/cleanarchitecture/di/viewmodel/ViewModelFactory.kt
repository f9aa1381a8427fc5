/*
 * Lets ViewModelProvider create view models from an injected map of providers, so no screen needs
 * its own factory.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Builds every ViewModel through the provider that ViewModelModule binds to its class.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match is tried first; failing that, the first entry whose key is a
        // subclass of modelClass is used, in map iteration order; otherwise the call throws.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown ViewModel class $modelClass")
        // Each get may return a new instance; ViewModelProvider keeps the result in its store.
        return creator.get() as T
    }
}
