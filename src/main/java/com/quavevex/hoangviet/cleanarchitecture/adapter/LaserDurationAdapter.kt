/*
 * Lists LaserDuration choices, each row showing its timer through a formatted string and a radio
 * image that marks the selected one.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.EndlessLoadingRecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemLaserDurationBinding
import com.quavevex.hoangviet.domain.models.LaserDuration

class LaserDurationAdapter(
    context: Context,
    enableSelectedMode: Boolean
) : EndlessLoadingRecyclerViewAdapter<ItemLaserDurationBinding>(context, enableSelectedMode) {

    override fun initNormalViewHolder(
        binding: ItemLaserDurationBinding
    ): RecyclerView.ViewHolder {
        return LaserDurationViewHolder(
            binding
        )
    }

    /**
     * Inner, so bind can use the adapter's context for the string lookup.
     */
    inner class LaserDurationViewHolder(binding: ItemLaserDurationBinding) :
        NormalViewHolder<ItemLaserDurationBinding, LaserDuration>(binding) {
        override fun bind(data: LaserDuration) {
            // The timer value fills the format argument of dialog_laser_timer; with a null context
            // the text is set to null and the view shows nothing.
            binding.tvTimer.text = context?.getString(R.string.dialog_laser_timer, data.timer)
            // Selection is shown only by swapping the drawable, with no animation.
            binding.imvRadio.setImageResource(if (data.isSelected) R.drawable.bg_laser_round_selected else R.drawable.bg_laser_round)
        }
    }

    override fun bindNormalViewHolder(holder: NormalViewHolder<*, Any>, position: Int) {
        (holder as LaserDurationViewHolder).bind(getItem(position, LaserDuration::class.java))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_laser_duration
    }
}
