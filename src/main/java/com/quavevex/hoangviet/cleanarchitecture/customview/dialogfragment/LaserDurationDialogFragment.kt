/*
 * A dialog lets the user pick a laser duration from a list and set a brush size with a seek bar,
 * and reports each choice through its own optional callback. initViews fetches the view model
 * first, because loadData and the observer in initListeners both use it. The view model's LiveData
 * delivers the durations, and the entry matching the laserDuration argument is marked selected.
 * Seek bar changes pass through a short timer on the shared compositeDisposable before the
 * progress callback runs.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment

import android.graphics.Typeface

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.quavevex.hoangviet.baseproject.extension.getColorRes
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.LaserDurationAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.extensions.argument
import com.quavevex.hoangviet.cleanarchitecture.extensions.completableTimer
import com.quavevex.hoangviet.cleanarchitecture.extensions.linearLayout
import com.quavevex.hoangviet.domain.models.LaserDuration

import kotlinx.android.synthetic.main.dialog_fragment_laser_duration.*

class LaserDurationDialogFragment : BaseDialogFragment(isListenKeyBoard = true) {
    override fun getMLayoutRes(): Int = R.layout.dialog_fragment_laser_duration
    private lateinit var laserDurationViewModel: LaserDurationViewModel
    private lateinit var laserDurationAdapter: LaserDurationAdapter
    private var laserDurationClickListener: ((Int) -> Unit)? = null

    fun setOnLaserDurationClickListener(func: (Int) -> Unit) {
        laserDurationClickListener = func
    }

    private var onProgressLaserListener: ((Int) -> Unit)? = null

    fun setOnProgressLaserListener(func: (Int) -> Unit) {
        onProgressLaserListener = func
    }

    // Compared with list timers after integer division by 1000, so 5000 selects timer 5 and 1500
    // selects timer 1.
    private val laserDuration by argument<Int>()
    private val laserBrushSize by argument<Float>()
    override fun initViews() {
        initViewModel()
        initSeekBar()
        initTypeFace()
        initAdapter()
        loadData()
    }

    private fun initSeekBar() {
        // The brush size is shown truncated, so 12.7 shows as 12.
        tv_progress_color.text = laserBrushSize.toInt().toString()
        sb_size_brush.setColors(
            requireContext().getColorRes(R.color.md_red_A400)
        )
        sb_size_brush.setBrushSize(laserBrushSize)
        // The label updates at once. Each change clears pending timers, so only a progress value
        // that stays put for the 200 delay reaches the listener. The clear also disposes anything
        // else held in compositeDisposable.
        sb_size_brush.setOnSeekBarChange { _, progress, _ ->
            tv_progress_color.text = progress.toString()
            compositeDisposable.clear()
            compositeDisposable.add(completableTimer({ updateProgress(progress) }, 200))
        }
    }

    private fun updateProgress(progress: Int) {
        onProgressLaserListener?.invoke(progress)
    }

    private fun initTypeFace() {
        tv_title.setTypeface(tv_title.typeface, Typeface.BOLD)
        tv_cancel.setTypeface(tv_cancel.typeface, Typeface.BOLD)
    }

    private fun loadData() {
        laserDurationViewModel.loadData()
    }

    private fun initViewModel() {
        laserDurationViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(LaserDurationViewModel::class.java)
    }

    override fun initListeners() {
        laserDurationViewModel.laserDurationLiveData.observe(this, Observer {
            if (it != null) {
                // Each duration goes through updateSelected against laserDuration / 1000, so the
                // list arrives with its matching entry already selected.
                laserDurationAdapter.addModels(it.map { duration ->
                    duration.updateSelected(laserDuration / 1000)
                }, false)
                rcv_timer.setHasFixedSize(true)
            }
        })
        tv_cancel.setOnClickListener {
            dismiss()
        }
    }

    private fun initAdapter() {
        laserDurationAdapter = LaserDurationAdapter(requireContext(), false)
        // Clears the old selection, marks the tapped item and refreshes both rows. If nothing was
        // selected, indexOfFirst gives -1 and only the tapped row refreshes. The callback receives
        // the item's timer, not its position.
        laserDurationAdapter.addOnItemClickListener { _, _, _, position ->
            val element = laserDurationAdapter.getItem(position, LaserDuration::class.java)
            // Deselect the currently selected item and remember it with its index
            val (indexLast, prevItem) = (laserDurationAdapter.listModels as ArrayList<LaserDuration>).run {
                var previousItem: LaserDuration? = null
                indexOfFirst {
                    if (it.isSelected) {
                        it.isSelected = false
                        previousItem = it
                        return@indexOfFirst true
                    }
                    return@indexOfFirst false
                } to previousItem
            }
            element.isSelected = true
            laserDurationAdapter.notifyItemChanged(position, element)
            if (indexLast != -1 && prevItem != null) {
                laserDurationAdapter.notifyItemChanged(indexLast, prevItem)
            }
            laserDurationClickListener?.invoke(element.timer)
        }
        rcv_timer.apply {
            adapter = laserDurationAdapter
            linearLayout(requireContext())
        }
    }
}
