/*
 * Builds a PopupMenu anchored to the given view from a list of string resource IDs and forwards
 * its dismiss and item-click events to stored lambdas. Titles must be set before create(), which
 * reads them once, but the listener lambdas are looked up only when each event fires, so they can
 * be set later.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.view.popupmenu

import android.content.Context
import android.view.Menu
import android.view.View
import android.widget.PopupMenu

open class BasePopupMenu(
    val context: Context,
    val button: View
) {
    private lateinit var mPopupMenu: PopupMenu

    private var title: ArrayList<Int>? = null
    private var onDismissListener: (() -> Unit)? = null
    private var onMenuClickListener: ((menuId: Int) -> Unit)? = null

    open fun setOnDismissListener(func: () -> Unit) {
        onDismissListener = func
    }

    open fun setOnClickListener(func: (id: Int) -> Unit) {
        onMenuClickListener = func
    }

    open fun addTitle(title: ArrayList<Int>) {
        this.title = title
    }

    fun create(): PopupMenu {
        mPopupMenu = PopupMenu(context, button)
        mPopupMenu.setOnDismissListener {
            onDismissListener?.invoke()
        }
        // Each title gets its list position as both item ID and order, so tapping the third title
        // passes 2 to the click listener; a null or empty list adds no items.
        title?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, item ->
            mPopupMenu.menu.add(Menu.FIRST, index, index, item)
        }
        mPopupMenu.setOnMenuItemClickListener {
            onMenuClickListener?.invoke(it.itemId)
            return@setOnMenuItemClickListener true
        }

        return mPopupMenu
    }
}
