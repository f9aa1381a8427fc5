/*
 * Declares an empty class with no body, constructor parameters or supertype.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.bottomsheet

class LanguageBottomSheet
