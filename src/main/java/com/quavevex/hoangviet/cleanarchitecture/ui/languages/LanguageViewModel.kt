package com.quavevex.hoangviet.cleanarchitecture.ui.languages

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import javax.inject.Inject

/**
 * Empty; the fragment saves the language itself through LanguageSharePreference.
 */
class LanguageViewModel @Inject constructor() : BaseViewModel() {
}
