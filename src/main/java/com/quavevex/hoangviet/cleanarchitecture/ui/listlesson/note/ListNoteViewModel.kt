/*
 * Empty view model for the note list; the data lives in ListLessonViewModel.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note

import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import javax.inject.Inject

class ListNoteViewModel @Inject constructor() : BaseViewModel()
