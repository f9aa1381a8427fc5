/*
 * Template for popup windows: create() inflates the subclass layout into view and wraps it in a
 * focusable PopupWindow. The width is wrap-content, and the height is heightOfPopup or
 * wrap-content. It then runs initView and initListener in that order, so both hooks can already
 * use view.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.view.popupwindow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.quavevex.hoangviet.baseproject.extension.getLayoutInflater

/**
 * Create PopupWindow with these step
 * $1 - [initView]
 * then [initListener]
 */
abstract class BasePopupWindow(
    val context: Context,
    val heightOfPopup: Int? = null
) {
    private lateinit var mPopupWindow: PopupWindow

    private var onDismissListener: (() -> Unit)? = null
    /**
     * Set only inside create(), and reading it earlier throws; each create() call replaces it with
     * a fresh inflation.
     */
    lateinit var view: View

    open fun setOnDismissListener(func: () -> Unit) {
        onDismissListener = func
    }

    fun create(): PopupWindow {
        view = context.getLayoutInflater()
            .inflate(getLayoutRes(), null)
        mPopupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            heightOfPopup ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        initView()
        initListener()
        mPopupWindow.setOnDismissListener {
            onDismissListener?.invoke()
        }
        mPopupWindow.isFocusable = true

        return mPopupWindow
    }

    abstract fun getLayoutRes(): Int
    abstract fun initView()
    abstract fun initListener()
}
