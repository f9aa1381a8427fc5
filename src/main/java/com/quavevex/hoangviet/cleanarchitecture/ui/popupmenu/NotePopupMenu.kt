/*
 * Passes the context and button view straight to BasePopupMenu, adding no behaviour.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.popupmenu

import android.content.Context
import android.view.View
import com.quavevex.hoangviet.cleanarchitecture.base.view.popupmenu.BasePopupMenu

class NotePopupMenu(
    context: Context,
    button: View
): BasePopupMenu(context, button)
