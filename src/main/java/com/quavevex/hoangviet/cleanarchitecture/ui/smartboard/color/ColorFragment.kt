/*
 * Shows the colors of one type in a list and reports a tapped color to a caller callback. The type
 * comes from the "color" argument and is passed to ColorViewModel.getListColor in initData. The
 * observer set in initListener adds the result to the adapter, and LiveData also hands over a
 * value set before it started observing. A tap marks the item but leaves earlier marks. The public
 * removeSelected clears them, so a caller can reset this list.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.ColorAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentColorBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.extensions.argument
import com.quavevex.hoangviet.cleanarchitecture.extensions.linearLayout
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment
import com.quavevex.hoangviet.domain.models.Color

import kotlinx.android.synthetic.main.fragment_color.view.*

/**
 * Fragment Showing The List Of Colors Of One Type
 */
@LayoutId(R.layout.fragment_color)
class ColorFragment : BaseFragment<FragmentColorBinding>() {
    // Holds the type given to getInstance, not a color value, and is used only as the argument to
    // getListColor.
    private val color by argument<Int>()
    private var colorAdapter: ColorAdapter? = null

    private lateinit var colorViewModel: ColorViewModel

    private var onColorClick: ((Int) -> Unit)? = null

    companion object {
        /**
         * Instances come from here with the "color" argument set; the system restores them
         * through the empty constructor, with their saved arguments.
         */
        fun getInstance(type: Int) = ColorFragment().apply {
            arguments = Bundle().apply {
                putInt("color", type)
            }
        }
    }

    override fun backPressed(): Boolean {
        return false
    }

    override fun backFromAddFragment() {

    }

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        colorAdapter = ColorAdapter(requireContext(), false)
        with(view!!.rcv_color) {
            adapter = colorAdapter
            linearLayout(requireContext(), 0)
        }
    }

    override fun initViewModel() {
        colorViewModel = ViewModelProviders.of(this, viewModelFactory)[ColorViewModel::class.java]
    }

    override fun initData() {
        colorViewModel.getListColor(color)
    }

    override fun initListener() {
        colorViewModel.colorLiveData.observe(this, Observer {
            it?.let {
                colorAdapter?.addModels(it, false)
            }
        })

        // The callback gets the color before the item is marked. Earlier marks stay until
        // removeSelected runs.
        colorAdapter?.addOnItemClickListener { adapter, _, _, position ->
            val color = adapter.getItem(position, Color::class.java)
            onColorClick?.invoke(color.color)
            color.isSelected = true
            // Redraws every row, not just the tapped one.
            adapter.notifyDataSetChanged()
        }
    }

    fun setOnColorClick(func: (Int) -> Unit) {
        onColorClick = func
    }

    // Clears the flag on every item, then refreshes the whole list once. It does nothing before
    // initView has created the adapter.
    fun removeSelected() {
        colorAdapter?.listWrapperModels?.forEachIndexed { index, wrapperModel ->
            if ((wrapperModel.model as Color).isSelected) {
                (wrapperModel.model as Color).isSelected = false
            }
        }
        colorAdapter?.notifyDataSetChanged()
    }
}
