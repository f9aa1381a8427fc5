/*
 * Shows Color items in a RecyclerView, each row painting its background from the item's color
 * resource and showing a tick when the item is selected. The base adapter makes holders through
 * initNormalViewHolder and fills them through bindNormalViewHolder, which reads the item at a
 * position as a Color and hands it to ColorViewHolder.bind.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beetech.baseproject.extension.getColorByARGB
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.EndlessLoadingRecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemColorBinding
import com.quavevex.hoangviet.cleanarchitecture.extensions.gone
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.domain.models.Color

class ColorAdapter(
    context: Context,
    enableSelectedMode: Boolean
) : EndlessLoadingRecyclerViewAdapter<ItemColorBinding>(context, enableSelectedMode) {

    override fun initNormalViewHolder(binding: ItemColorBinding): RecyclerView.ViewHolder {
        return ColorViewHolder(
            binding
        )
    }

    inner class ColorViewHolder(binding: ItemColorBinding) :
        NormalViewHolder<ItemColorBinding, Color>(binding) {
        override fun bind(data: Color) {
            binding.rlColor.setBackgroundResource(data.color)
            // The color resource is resolved to an ARGB int before getColorByARGB; a result of 0
            // gets the black tick and 1 gets the other tick, while any other result leaves the
            // icon as an earlier bind set it.
            when (ContextCompat.getColor(itemView.context, data.color).getColorByARGB()) {
                0 -> {
                    binding.imvTick.setImageResource(R.drawable.ic_checked_black)
                }
                1 -> {
                    binding.imvTick.setImageResource(R.drawable.ic_checked)
                }
            }

            // The scale-in animation runs on every bind of a selected item, so a recycled row that
            // scrolls back into view animates again.
            if (data.isSelected) {
                binding.imvTick.visible()
                binding.imvTick.startAnimation(AnimationUtils.loadAnimation(
                    itemView.context,
                    R.anim.scale_in
                ))
            } else {
                binding.imvTick.gone()
            }
        }
    }

    /**
     * The cast holds because initNormalViewHolder builds only ColorViewHolder.
     */
    override fun bindNormalViewHolder(holder: NormalViewHolder<*, Any>, position: Int) {
        (holder as ColorViewHolder).bind(getItem(position, Color::class.java))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_color
    }
}
