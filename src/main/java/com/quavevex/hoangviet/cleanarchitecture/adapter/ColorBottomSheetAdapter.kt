/*
 * Binds Color items for a bottom sheet list: each row takes its background from the item's color
 * resource and shows an animated tick when selected. Holders come from initNormalViewHolder,
 * bindNormalViewHolder reads the item at a position as a Color and passes it to
 * ColorViewHolder.bind, and getItemLayoutRes supplies the row layout.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beetech.baseproject.extension.getColorByARGB
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.EndlessLoadingRecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemBottomSheetColorBinding
import com.quavevex.hoangviet.cleanarchitecture.extensions.gone
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.domain.models.Color

class ColorBottomSheetAdapter(
    context: Context,
    enableSelectedMode: Boolean
) : EndlessLoadingRecyclerViewAdapter<ItemBottomSheetColorBinding>(context, enableSelectedMode) {

    override fun initNormalViewHolder(binding: ItemBottomSheetColorBinding): RecyclerView.ViewHolder {
        return ColorViewHolder(
            binding
        )
    }

    /**
     * Nested rather than inner, so it holds no adapter reference and reaches resources only
     * through itemView.context.
     */
    class ColorViewHolder(binding: ItemBottomSheetColorBinding) :
        NormalViewHolder<ItemBottomSheetColorBinding, Color>(binding) {
        override fun bind(data: Color) {
            binding.rlColor.setBackgroundResource(data.color)
            // data.color is a color resource id, resolved to an ARGB int before getColorByARGB;
            // only results 0 and 1 replace the tick icon.
            when (ContextCompat.getColor(itemView.context, data.color).getColorByARGB()) {
                0 -> {
                    binding.imvTick.setImageResource(R.drawable.ic_checked_black)
                }
                1 -> {
                    binding.imvTick.setImageResource(R.drawable.ic_checked)
                }
            }

            // Selection is read again on each bind, so a change to isSelected shows only after the
            // item is rebound.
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

    override fun bindNormalViewHolder(
        holder: NormalViewHolder<*, Any>,
        position: Int
    ) {
        (holder as ColorViewHolder).bind(getItem(position, Color::class.java))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_bottom_sheet_color
    }
}
