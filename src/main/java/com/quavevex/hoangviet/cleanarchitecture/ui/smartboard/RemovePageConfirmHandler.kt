package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.customview.LockedViewPager

class RemovePageConfirmHandler(val handler: RemovePageDialogHandler) : Function0<Unit> {
    override fun invoke() {
        val adapter = handler.fragment.boardAdapter
        // Does nothing if the board adapter is null.
        adapter?.let {
            val viewPager = handler.fragment.requireView().findViewById<LockedViewPager>(R.id.vp_board)
            // Removes the page the pager is showing. The notify call makes the pager re-read the
            // page count.
            adapter.removeFragment(viewPager.currentItem)
            adapter.notifyDataSetChanged()
            handler.fragment.smartBoardViewModel.removePage()
        }
    }
}
