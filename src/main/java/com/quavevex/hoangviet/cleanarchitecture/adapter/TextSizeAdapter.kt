/*
 * Shows TextSize values as number rows, with a highlight mark on selected items, built on the
 * endless-loading base adapter.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.EndlessLoadingRecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemTextSizeBinding
import com.quavevex.hoangviet.cleanarchitecture.extensions.invisible
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.domain.models.TextSize

class TextSizeAdapter(context: Context,enableSelectedMode: Boolean) : EndlessLoadingRecyclerViewAdapter<ItemTextSizeBinding>(context, enableSelectedMode) {
    override fun initNormalViewHolder(binding: ItemTextSizeBinding): RecyclerView.ViewHolder {
        return TextSizeViewHolder(binding)
    }

    override fun bindNormalViewHolder(
        holder: RecyclerViewAdapter.NormalViewHolder<*, Any>,
        position: Int
    ) {
        // No cast is needed because bind on a NormalViewHolder<*, Any> takes any item, and
        // initNormalViewHolder always returns a TextSizeViewHolder.
        holder.bind(getItem(position,TextSize::class.java))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_text_size
    }
    /**
     * The holder is nested rather than inner because it reads nothing from the adapter.
     */
    class TextSizeViewHolder(binding: ItemTextSizeBinding) : RecyclerViewAdapter.NormalViewHolder<ItemTextSizeBinding,TextSize>(binding){
        override fun bind(data: TextSize) {
            // toInt drops any fraction, so a size of 14.7 shows as 14.
            binding.tvTextSize.text = data.textSize.toInt().toString()
            // Both branches set the mark, so a reused row never keeps the previous item's
            // highlight.
            if (data.isSelected){
                binding.icHighlight.visible()
            }else{
                binding.icHighlight.invisible()
            }
        }

    }
}
