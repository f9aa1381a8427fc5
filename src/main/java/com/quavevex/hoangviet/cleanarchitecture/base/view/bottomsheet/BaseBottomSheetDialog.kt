/*
 * Base for Material bottom sheet fragments. Dagger injects members on attach, and the view is
 * inflated from getMLayoutRes. onViewCreated then calls initView, initData and initListener in
 * that order. After the first layout pass, a one-shot listener forces the sheet into the expanded
 * state.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.view.bottomsheet

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.R
import dagger.android.support.AndroidSupportInjection

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getMLayoutRes(), container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    abstract fun getMLayoutRes(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()

        // Once laid out, open the sheet fully expanded
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the expand logic runs only on the first
                // layout pass; removeGlobalOnLayoutListener is the older name of the same call.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                } else {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                // Both casts assume the dialog is a BottomSheetDialog whose sheet container has id
                // design_bottom_sheet and is a FrameLayout; otherwise they throw.
                val dialog = dialog as BottomSheetDialog
                val bottomSheetInternal =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior: BottomSheetBehavior<FrameLayout> =
                    BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With a peek height of 0, a collapsed sheet shows no strip of content.
                behavior.peekHeight = 0
            }
        })
    }

    abstract fun initListener()
    abstract fun initData()
    abstract fun initView()

}
