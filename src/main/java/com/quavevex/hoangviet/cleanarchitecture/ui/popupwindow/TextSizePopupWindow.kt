/*
 * Shows the supplied TextSizeAdapter in the RecyclerView of the layout from getLayoutRes, wiring
 * it during the initView hook, and stores an optional header-click callback.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.popupwindow

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.TextSizeAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.view.popupwindow.BasePopupWindow
import com.quavevex.hoangviet.cleanarchitecture.extensions.linearLayout

class TextSizePopupWindow(
    context: Context,
    var textSizeAdapter: TextSizeAdapter
): BasePopupWindow(context) {

    /**
     * Null until set; each call to the setter replaces the earlier callback.
     */
    private var onHeaderClickListener: (()-> Unit)? = null
    fun setOnHeaderClickListener(func: ()-> Unit){
        onHeaderClickListener = func
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_text_size_dropdown
    }

    override fun initView() {
        initAdapter()
    }
    private fun initAdapter() {
        // The adapter is read once here, so a later reassignment of textSizeAdapter does not reach
        // the list.
        view.findViewById<RecyclerView>(R.id.rcv_text_size).apply {
            adapter = textSizeAdapter
            linearLayout(context)
        }
    }

    override fun initListener() {

    }
}
