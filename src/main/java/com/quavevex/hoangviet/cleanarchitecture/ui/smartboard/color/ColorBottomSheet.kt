/*
 * Lets the user pick one color from a grid in a bottom sheet and hands the choice to a caller
 * callback. getInstance puts the previous color and a background flag into the arguments, and
 * initColor paints that previous color into a preview. initView creates the shared ColorViewModel
 * and the adapter, initData asks the view model for the list, and initListener fills the adapter
 * when the list arrives. A tap marks one color and previews it. OK passes it to the callback and
 * closes.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.quavevex.hoangviet.baseproject.extension.getColorRes
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.ColorBottomSheetAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.view.bottomsheet.BaseBottomSheetDialog
import com.quavevex.hoangviet.cleanarchitecture.extensions.argument
import com.quavevex.hoangviet.cleanarchitecture.extensions.gridLayout
import com.quavevex.hoangviet.cleanarchitecture.extensions.put
import com.quavevex.hoangviet.domain.models.Color

import kotlinx.android.synthetic.main.layout_bottom_sheet_color.view.*

import javax.inject.Inject

/**
 * BottomSheet For Select Color
 */
class ColorBottomSheet: BaseBottomSheetDialog() {
    /**
     * Both argument delegates read the Bundle keys written in getInstance, so the keys must match
     * the property names.
     */
    private val colorLastSelected: Int by argument()
    private val isChooseBackgroundColor: Boolean by argument()
    private var colorBottomSheetAdapter: ColorBottomSheetAdapter? = null
    /**
     * Stays null until a grid item is tapped, so OK does nothing before a pick.
     */
    private var colorSelected: Int? = null
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var colorViewModel: ColorViewModel
    private var onColorClick : ((Int) -> Unit)? = null

    companion object {
        fun getInstance(colorSelected: Int, isChooseBackgroundColor: Boolean) =
            ColorBottomSheet().apply {
                arguments = Bundle().apply {
                    put("colorLastSelected", colorSelected)
                    put("isChooseBackgroundColor", isChooseBackgroundColor)
                }
            }
    }

    fun setOnColorClick(func: (Int) -> Unit) {
        onColorClick = func
    }

    override fun getMLayoutRes(): Int = R.layout.layout_bottom_sheet_color

    override fun initView() {
        // colorViewModel is lateinit and only assigned here, so initData and initListener must run
        // after initView.
        colorViewModel = ViewModelProviders.of(this, viewModelFactory)[ColorViewModel::class.java]
        initColor()
        initAdapter()
    }

    override fun initData() {
        colorViewModel.loadAllColorBottom()
    }

    override fun initListener() {
        colorViewModel.colorBottomLiveData.observe(this, Observer {
            it?.let {
                colorBottomSheetAdapter?.addModels(it, false)
            }
        })
        // Clears the old mark before setting the new one, so one item carries the selection after
        // each tap.
        colorBottomSheetAdapter?.addOnItemClickListener { adapter, _, _, position ->
            removeSelected()
            val color = adapter.getItem(position, Color::class.java)
            color.isSelected = true
            adapter.notifyItemChanged(position)
            colorSelected = color.color
            // Paints color.color through getColorRes, while initColor paints colorLastSelected as
            // given.
            view!!.imv_future.setBackgroundColor(requireContext().getColorRes(color.color))
        }

        view!!.tv_cancel.setOnClickListener {
            dismiss()
        }

        view!!.tv_ok.setOnClickListener {
            // With no color picked, OK leaves the sheet open and calls no callback.
            colorSelected?.let {
                onColorClick?.invoke(it)
                dismiss()
            }
        }
    }

    private fun initColor() {
        view!!.imv_last.setBackgroundColor(colorLastSelected)
    }

    private fun initAdapter() {
        colorBottomSheetAdapter = ColorBottomSheetAdapter(requireContext(), false)
        with(view!!.rcv_color) {
            adapter = colorBottomSheetAdapter
            gridLayout(requireContext(), 13)
        }
    }

    private fun removeSelected() {
        // Clears every selection and remembers the last cleared position
        var position = -1
        // Does nothing if the adapter has not been created yet.
        colorBottomSheetAdapter?.listWrapperModels?.forEachIndexed { index, wrapperModel ->
            if ((wrapperModel.model as Color).isSelected) {
                (wrapperModel.model as Color).isSelected = false
                position = index
            }
        }
        if (position != -1) {
            colorBottomSheetAdapter?.notifyItemChanged(position)
        }
    }
}
