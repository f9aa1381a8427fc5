package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.extensions.toast
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity
import com.quavevex.hoangviet.domain.models.Menu
import com.quavevex.hoangviet.domain.models.enums.MenuType
import com.quavevex.hoangviet.domain.models.enums.RecordType

/**
 * Handles taps on the smart board menu; it assumes every item in the adapter wraps a Menu model.
 */
class MenuItemClickHandler(val fragment: SmartBoardFragment) : (RecyclerViewAdapter<*>, RecyclerView.ViewHolder?, Int, Int) -> Unit {
    override fun invoke(adapter: RecyclerViewAdapter<*>, holder: RecyclerView.ViewHolder?, viewType: Int, position: Int) {
        (fragment.requireActivity() as MainActivity).playSound(2)

        val menu = adapter.getItem(position, Menu::class.java)
        // Runs for every menu type before the per-type branch below.
        fragment.hideOption(menu.type)

        // Draw, laser and eraser are mutually exclusive: one becomes selected and the others are
        // cleared. Other types leave the selection alone.
        if (menu.type === MenuType.DRAW || menu.type === MenuType.LASER || menu.type === MenuType.ERASER) {
            // The cast fails if any wrapped model is not a Menu.
            adapter.listWrapperModels?.forEach { (it.model as Menu).selected = false }
            menu.selected = true
        }

        when (menu.type) {
            MenuType.DRAW -> {
                val ll = fragment.requireView().findViewById<LinearLayout>(R.id.ll_brush)
                // Toggles the brush panel based on whether it is on screen right now.
                if (ll.isShown) fragment.hideBrush() else fragment.showBrush()
            }

            MenuType.TEXT_EDITOR -> {
                // With no current page fragment, the tap does nothing.
                val fragment = fragment.currentFragment
                fragment?.let {
                    // show dialog
                    it.showEditorDialog()
                }
            }

            MenuType.LASER -> {
                val fragment = fragment.currentFragment
                fragment?.let {
                    it.laserClicked()
                }
            }

            MenuType.ERASER -> {
                fragment.requireView().findViewById<View>(R.id.layout_clear_board).visible()
                fragment.smartBoardViewModel.setEraserStatus(true)
            }

            MenuType.BACKGROUND_COLOR -> {
                fragment.chooseBackgroundColor()
            }

            MenuType.IMAGE -> {
                val fragment = fragment.currentFragment
                fragment?.let {
                    // import image
                    it.importImage()
                }
            }

            MenuType.PDF -> {
                // The PDF action runs only through the callback once the permission check
                // completes.
                fragment.checkPermissions(PdfPermissionCallback(this))
            }

            MenuType.VIDEO -> {
                fragment.chooseVideo()
            }

            MenuType.REDO -> {
                val fragment = fragment.currentFragment
                fragment?.let {
                    // redo last action
                    it.redo()
                }
            }

            MenuType.RECORD -> {
                val status = fragment.smartBoardViewModel.recordStatusLiveData.value
                // Taps are ignored while the status is RESUME_RECORD. A null status still starts
                // recording.
                if (status != RecordType.RESUME_RECORD) {
                    fragment.recordClick()
                }
            }

            MenuType.SAVE -> {
                // If saving is not available, a toast is shown instead of saving.
                if (fragment.checkSaveAvailable()) {
                    fragment.save()
                } else {
                    fragment.toast(R.string.smart_board_pause_before)
                }
            }
            MenuType.STRETCH -> {
                val menuItemAdapter = fragment.menuItemAdapter
                menuItemAdapter?.let {
                    // Picks the action from the flag before flipping it, so true leads to
                    // stretchOption.
                    if (menuItemAdapter.isShowOption) {
                        fragment.stretchOption()
                    } else{
                        fragment.shrinkOption()
                    }
                    menuItemAdapter.isShowOption = !menuItemAdapter.isShowOption
                    // Redraws only the tapped item so it reflects the flipped flag.
                    menuItemAdapter.notifyItemChanged(position)
                }
            }
        }
    }
}
