package com.quavevex.hoangviet.cleanarchitecture.customview.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * Inflates getLayoutRes() into itself, then runs initView, initData and initListener once the view
 * is inflated from XML: after the subclass's own property initializers, which a call from this
 * constructor would run before and so be overwritten by.
 */
abstract class BaseCustomViewRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    init {
        View.inflate(context, getLayoutRes(), this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
        initData()
        initListener()
    }

    abstract fun getLayoutRes(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
}
