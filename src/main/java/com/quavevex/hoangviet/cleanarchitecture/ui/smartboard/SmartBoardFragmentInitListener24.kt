package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import android.view.View
import com.beetech.baseproject.extension.hideFragmentByTag
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.customview.seekbar.SmartBoardSeekBar
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorBottomSheet

class SmartBoardFragmentInitListener24(val fragment: SmartBoardFragment) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        // The sheet opens preset to the size seek bar's current colour.
        val colorBottomSheet =
            ColorBottomSheet.getInstance(
                fragment.view!!.findViewById<SmartBoardSeekBar>(R.id.sb_size_brush).currentColor,
                false
            )
        colorBottomSheet.onColorClick = SmartBoardFragmentInitListener241(this)
        // Hides any fragment tagged with the sheet's class name before a new sheet is shown under
        // that same tag.
        fragment.hideFragmentByTag(ColorBottomSheet::class.java.simpleName)
        colorBottomSheet.show(
            fragment.childFragmentManager,
            ColorBottomSheet::class.java.simpleName
        )
    }
}
